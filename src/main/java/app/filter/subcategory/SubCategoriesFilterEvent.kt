/*
 * The one-off messages carried by the view model's events stream: selection toggles, tree data,
 * toolbar count, result quantity and dismissal.
 */
package app.filter.subcategory

import app.filter.items.SubCategoryNode

sealed class SubCategoriesFilterEvent {
    data class OnItemSelected(val nodeId: String, val isSelected: Boolean) :
        SubCategoriesFilterEvent()

    data class SubmitData(val subCategories: List<SubCategoryNode>?) : SubCategoriesFilterEvent()
    data class UpdateToolbar(val numOfSelectedItems: Int) : SubCategoriesFilterEvent()
    data class ChangeQuantity(val quantity: Long) : SubCategoriesFilterEvent()
    object Dismiss : SubCategoriesFilterEvent()
}
