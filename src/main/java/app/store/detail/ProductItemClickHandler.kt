/*
 * Routes a click inside a product row to the listener by the clicked view's id. A tap on
 * layoutProductRoot goes to onProductDetailsClicked, and a tap on imageWishlist goes to
 * onSMBUProductWishListClicked; any other id does nothing.
 */
package app.store.detail

import android.view.View
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class ProductItemClickHandler(private val products : List<ProductData>, private val controller : StoreDetailAdapter) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        when (view.id) {
            R.id.layoutProductRoot -> {
                // position must be a valid index into products, or the lookup throws
                // IndexOutOfBoundsException.
                val clickedProduct = products[position]
                controller.listener.onProductDetailsClicked(clickedProduct)
            }
            R.id.imageWishlist -> {
                val clickedProduct = products[position]
                controller.listener.onSMBUProductWishListClicked(clickedProduct)
            }
        }
    }
}
