/*
 * A closed set of UI events for the product details screen, several of which the listeners in this
 * package post through the view model's notifyMeEvent. Data-class events carry a payload and get
 * value equality. Examples of payloads are an image, a product awaiting removal confirmation, or
 * option and index data for a colour or size choice. Object events carry nothing and are
 * singletons, so they can be matched by identity.
 */
package app.product.details.listeners

import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite
import com.dranotix.calnedex.sdk.data.model.product.ProductData

sealed class ProductDetailsEvent {
    data class ShowOptionDialogPicker(val productOptions: ProductOptionsLite) :
        ProductDetailsEvent()

    /**
     * The image is nullable because callers such as AddToWishlistImageAction can pass a missing
     * image.
     */
    data class AddToWishListSuccessfully(val image: String?) : ProductDetailsEvent()
    data class RemoveFromWishListSuccessfully(val image: String?) : ProductDetailsEvent()

    object ShowTermsAndConditions : ProductDetailsEvent()
    object ShowSizeGuide : ProductDetailsEvent()

    object NavigateBack : ProductDetailsEvent()
    object ShowCartAdded : ProductDetailsEvent()
    object ShowWishListLoginPrompt : ProductDetailsEvent()
    object ShowStockAlert : ProductDetailsEvent()
    object ShowLoading : ProductDetailsEvent()
    object ShowError : ProductDetailsEvent()
    data class ConfirmRemovingSimilarProductFromWishList(val product: ProductData) :
        ProductDetailsEvent()

    data class ConfirmRemovingRecommendedProductFromWishList(val product: ProductData) :
        ProductDetailsEvent()

    object ReloadProductDetails : ProductDetailsEvent()

    object ShowSizeChartUnavailable : ProductDetailsEvent()

    data class SliderImageClicked(val imagePath: String) : ProductDetailsEvent()

    data class OnScrollColourSelected(val index: Int) :
        ProductDetailsEvent()

    /**
     * This event has the same fields as OnNewColorSelected, but since data class equality checks
     * the class, a size event and a colour event with equal fields are never equal.
     */
    data class OnNewSizeSelected(
        val colourOptionValues: ProductOptionsValueLite?,
        val productOptions: ProductOptionsLite?,
        val index: Int, val loadData: Boolean
    ) : ProductDetailsEvent()

    data class OnNewColorSelected(
        val colourOptionValues: ProductOptionsValueLite?,
        val productOptions: ProductOptionsLite?,
        val index: Int, val loadData: Boolean
    ) : ProductDetailsEvent()

}
