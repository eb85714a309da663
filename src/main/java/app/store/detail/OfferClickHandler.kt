/*
 * Ignores the tapped View and calls the listener's onOfferClicked with no arguments.
 */
package app.store.detail

import android.view.View

class OfferClickHandler(private val controller : StoreDetailAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.listener.onOfferClicked()
    }
}
