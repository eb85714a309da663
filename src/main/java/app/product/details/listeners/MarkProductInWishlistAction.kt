/*
 * Marks the view model's wishlist entry whose id matches the given product as in the wishlist,
 * republishes the same list, then posts AddToWishListSuccessfully with the given product's image.
 */
package app.product.details.listeners

import androidx.lifecycle.MutableLiveData
import com.dranotix.calnedex.sdk.data.model.product.ProductData

internal class MarkProductInWishlistAction(
    private val viewModel: ProductOptionsViewModel,
    private val product: ProductData
) : Function0<Unit> {
    override fun invoke() {
        // A missing list becomes an empty list, and first() then throws.
        val updatedList = viewModel.wishlistProducts.value ?: emptyList()
        // Throws NoSuchElementException when the product is not in the list
        val matchingProduct = updatedList.first { it.id == product.id }
        // The matching element is changed in place, so the list that gets posted is the same list
        // object holding the updated item.
        matchingProduct.inWishlist = true
        (viewModel.wishlistProducts as MutableLiveData<List<ProductData>>).postValue(updatedList)
        viewModel.notifyMeEvent.postValue(
            ProductDetailsEvent.AddToWishListSuccessfully(
                product.image
            )
        )
    }
}
