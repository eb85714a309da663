/*
 * Posts an AddToWishListSuccessfully event through notifyMeEvent carrying the image of the view
 * model's lite product data, with a null image when that data is missing.
 */
package app.product.details.listeners

internal class AddToWishlistImageAction(
    private val viewModel: ProductOptionsViewModel
) : Function0<Unit> {
    override fun invoke() {
        val product = viewModel.getProductDetails()?.productDataLite
        val liveData = viewModel.notifyMeEvent
        val productData = product
        liveData.postValue(ProductDetailsEvent.AddToWishListSuccessfully(productData?.image))
    }
}
