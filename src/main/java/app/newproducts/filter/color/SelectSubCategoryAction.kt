/*
 * When invoked, posts an item-selected event with this subcategory's position in the view model's
 * current list. The lookup uses `indexOf`, so it relies on equality. An item that is not found
 * gives -1, and a list that is not loaded posts null.
 */
package app.newproducts.filter.color

import app.filter.FilterEvent
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory

class SelectSubCategoryAction(
    private val viewModel: ColorsFilterViewModel,
    private val subCategory: SubCategory
) : (() -> Unit) {
    override fun invoke() {
        viewModel.filterEvents.postValue(
            viewModel.subCategories.value?.indexOf(
                subCategory
            )?.let {
                FilterEvent.ItemSelected(
                    it
                )
            }
        )
    }
}
