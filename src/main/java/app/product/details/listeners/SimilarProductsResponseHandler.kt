/*
 * With response data, sets isWishlistLoading true and fetches up to five products, passing them to
 * RelatedProductsConsumer. A null or empty response sets it false.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.SimilarProducts

class SimilarProductsResponseHandler(
    private val viewModel: ProductOptionsViewModel
) : (SimilarProducts?) -> Unit {
    override fun invoke(response: SimilarProducts?) {
        if (!response?.data.isNullOrEmpty()) {
            viewModel.isWishlistLoading.value = true
            // The list was checked as non-empty above, and at most five items are kept.
            val products = response!!.data!!.take(5)
            viewModel.fetchWishlistProductsByIds(products, RelatedProductsConsumer(viewModel))
        } else {
            viewModel.isWishlistLoading.value = false
        }
    }
}
