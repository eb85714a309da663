/*
 * Events for the product list screen: toggling a filter node by id, refreshing one product's
 * wishlist icon, and submitting subcategories, which may be null.
 */
package app.product.list

import app.filter.items.SubCategoryNode
import com.dranotix.calnedex.sdk.data.model.product.ProductData

sealed class ProductListEvent {
    data class OnItemSelected(val nodeId: String, val isSelected: Boolean) : ProductListEvent()
    data class UpdateWishListFavImage(val productData: ProductData) : ProductListEvent()
    data class SubmitData(val subCategories: List<SubCategoryNode>?) : ProductListEvent()
}
