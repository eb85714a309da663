package app.store.detail

import android.view.View

/**
 * A null phone is not forwarded, so the tap does nothing.
 */
class CallClickHandler(private val controller : StoreDetailAdapter,private val phone : String?) : (View) -> Unit {
    override fun invoke(view : View) {
        phone?.let { controller.listener.onCallClicked(it) }
    }
}
