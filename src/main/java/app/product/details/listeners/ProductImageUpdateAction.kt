/*
 * Posts a RemoveFromWishListSuccessfully event with the current product's image to notifyMeEvent.
 */
package app.product.details.listeners

class ProductImageUpdateAction(
    private val viewModel: ProductOptionsViewModel
) : () -> Unit {
    override fun invoke() {
        // This is null when the details or their lite data are missing, and the event is still
        // posted.
        val imageUrl = viewModel.getProductDetails()?.productDataLite?.image
        viewModel.notifyMeEvent.postValue(
            ProductDetailsEvent.RemoveFromWishListSuccessfully(
                imageUrl
            )
        )
    }
}
