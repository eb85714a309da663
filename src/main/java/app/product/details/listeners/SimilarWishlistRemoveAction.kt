/*
 * After a wishlist removal, clears the wishlist flag on the matching product in similarProducts,
 * reposts the list and posts a removal event with the product's image.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.ProductData

class SimilarWishlistRemoveAction(
    private val viewModel: ProductOptionsViewModel,
    private val product: ProductData
) : () -> Unit {
    override fun invoke() {
        val currentList = viewModel.similarProducts.value.orEmpty()
        // If no item matches by id, or the list is empty, this throws NoSuchElementException.
        val updated = currentList.first { it.id == product.id }
        updated.inWishlist = false
        viewModel.similarProducts.postValue(currentList)
        viewModel.notifyMeEvent.postValue(
            ProductDetailsEvent.RemoveFromWishListSuccessfully(product.image)
        )
    }
}
