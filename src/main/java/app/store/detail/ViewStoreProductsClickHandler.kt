/*
 * Ignores the tapped View and calls the listener's onViewStoreProductsClicked with nothing else.
 */
package app.store.detail

import android.view.View

class ViewStoreProductsClickHandler(private val controller : StoreDetailAdapter) : (View) -> Unit {

    override fun invoke(view: View) {
        controller.listener.onViewStoreProductsClicked()
    }
}
