/*
 * Handles clicks in a related-products row by view id. The row root opens product options for the
 * clicked product. The wishlist icon posts ConfirmRemovingSimilarProductFromWishList for a product
 * already in the wishlist, or else asks the view model to add it with SimilarWishlistAddAction as
 * the callback.
 */
package app.product.details.listeners

import android.view.View
import app.common3.isInWishlist
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class RelatedProductItemClickListener(
    private val products: List<ProductData>,
    private val fragment: SMBUProductDetailsFragmentNew
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        // position must index into products, since an out-of-range position throws before any view
        // id is checked.
        val clickedProduct = products[position]
        when (view.id) {
            R.id.layoutProductRoot -> {
                fragment.navigateToProductOptions(clickedProduct)
            }

            R.id.imageWishlist -> {
                val viewModel = fragment.viewModel
                if (clickedProduct.isInWishlist()) {
                    viewModel.notifyMeEvent.postValue(
                        ProductDetailsEvent.ConfirmRemovingSimilarProductFromWishList(
                            clickedProduct
                        )
                    )
                } else {
                    // A null product id is sent as an empty string.
                    viewModel.addToWishlist(
                        clickedProduct.id?.toString().orEmpty(),
                        SimilarWishlistAddAction(viewModel, clickedProduct)
                    )
                }
            }
        }
    }
}
