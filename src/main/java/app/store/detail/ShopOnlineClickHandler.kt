package app.store.detail

import android.view.View

/**
 * The shop online row opens the store's online (c4) products.
 */
class ShopOnlineClickHandler(private val controller : StoreDetailAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.listener.onProductsClicked(true)
    }
}
