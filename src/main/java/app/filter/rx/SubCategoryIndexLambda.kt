/*
 * Runs as a no-argument callback that posts an ItemSelected event holding this sub-category's
 * position in the view model's list.
 */
package app.filter.rx

import app.filter.FilterEvent
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory

class SubCategoryIndexLambda(val viewModel: SizesFilterViewModel, val subCategory: SubCategory) : () -> Unit {
    override fun invoke() {
        viewModel.actions.postValue(
            viewModel.subCategories.value?.let {
                val index = it.indexOf(subCategory)
                FilterEvent.ItemSelected(index)
            })
    }
}
