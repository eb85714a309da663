/*
 * Fragment result callback that refreshes the filter data of a ProductsListFragment; it ignores
 * both the request key and the bundle.
 */
package app.product.list

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment

class CategoriesReloadListener(
    val fragment: ProductsListFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The filter list, the selected item, the filter model and the category event are reset
        // only when no category ids are selected.
        if (fragment.viewModel.currentFilterResult.categoriesIds.isNullOrEmpty()) {
            fragment.viewModel.filterListLiveData.value?.clear()
            fragment.viewModel.selectedFilterItemLiveData.value = null
            fragment.viewModel.filterModelLiveData.value = null
            fragment.viewModel.categoryFilterEvents.postValue(null)
        }
        // Filter data is reloaded in both cases, and then the quantity and filter indicator views
        // are updated.
        fragment.viewModel.loadFilterData(fragment.filterSource)
        fragment.updateQuantityVisibility()
        fragment.updateFilterIndicator()
    }
}
