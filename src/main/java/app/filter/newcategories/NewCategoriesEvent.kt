/*
 * One-shot events for the new-categories screen: Default, opening subcategories at a position, or
 * opening a product list by title and id.
 */
package app.filter.newcategories

import com.dranotix.calnedex.sdk.data.model.filter.Category

sealed class NewCategoriesEvent {

    object Default : NewCategoriesEvent()

    data class OpenSubCategory(val categoriesList: List<Category>, val position: Int) : NewCategoriesEvent()

    data class OpenProductList(val title: String, val id: Long) : NewCategoriesEvent()

}
