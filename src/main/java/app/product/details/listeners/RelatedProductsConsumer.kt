/*
 * Callback that posts the matched products to the view model's wishlistProducts.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.ProductData

class RelatedProductsConsumer(
    private val viewModel: ProductOptionsViewModel
) : (List<ProductData>) -> Unit {
    override fun invoke(matchedProducts: List<ProductData>) {
        viewModel.wishlistProducts.postValue(matchedProducts)
    }
}
