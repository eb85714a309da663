/*
 * After a wishlist add, sets the wishlist flag on the matching product in similarProducts, reposts
 * the list and posts an add event with the product's image.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.ProductData

class SimilarWishlistAddAction(
    private val viewModel: ProductOptionsViewModel,
    private val product: ProductData
) : () -> Unit {
    override fun invoke() {
        val currentList = viewModel.similarProducts.value.orEmpty()
        // If no item matches by id, or the list is empty, this throws NoSuchElementException.
        val updated = currentList.first { it.id == product.id }
        updated.inWishlist = true
        viewModel.similarProducts.postValue(currentList)
        viewModel.notifyMeEvent.postValue(
            ProductDetailsEvent.AddToWishListSuccessfully(product.image)
        )
    }
}
