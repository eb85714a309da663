package app.store.detail

import android.view.View

/**
 * The phone may be null and is forwarded without any check.
 */
class CallClickHandler(private val controller : StoreDetailAdapter,private val phone : String?) : (View) -> Unit {
    override fun invoke(view : View) {
        controller.listener.onCallClicked(phone!!)
    }
}
