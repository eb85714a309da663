/*
 * Ignores the tapped View and calls onProductsClicked with false every time.
 */
package app.store.detail

import android.view.View

class ProductsClickHandler(private val controller : StoreDetailAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.listener.onProductsClicked(false)
    }
}
