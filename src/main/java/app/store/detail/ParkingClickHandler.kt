package app.store.detail

import android.view.View

/**
 * "Take me there" on the nearest parking row opens the parking screen.
 */
class ParkingClickHandler(private val controller : StoreDetailAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.listener.navigateToParking()
    }
}
