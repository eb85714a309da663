/*
 * Callback that posts the matched products to the view model's similarProducts.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.ProductData

class SimilarProductsPoster(
    private val viewModel: ProductOptionsViewModel
) : (List<ProductData>) -> Unit {
    override fun invoke(matchedProducts: List<ProductData>) {
        viewModel.similarProducts.postValue(matchedProducts)
    }
}
