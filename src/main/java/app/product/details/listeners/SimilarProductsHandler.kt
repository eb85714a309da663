/*
 * With response data, sets isWishlistAdded true and fetches up to five products through
 * SimilarProductsPoster. A null or empty response sets it false.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.SimilarProducts

class SimilarProductsHandler(
    private val viewModel: ProductOptionsViewModel
) : (SimilarProducts?) -> Unit {
    override fun invoke(response: SimilarProducts?) {
        if (!response?.data.isNullOrEmpty()) {
            viewModel.isWishlistAdded.value = true
            // For example, 8 products become the first 5.
            val products = response!!.data!!.take(5)
            viewModel.fetchWishlistProductsByIds(products, SimilarProductsPoster(viewModel))
        } else {
            viewModel.isWishlistAdded.value = false
        }
    }
}
