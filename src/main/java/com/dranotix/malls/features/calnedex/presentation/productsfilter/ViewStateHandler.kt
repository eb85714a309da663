/*
 * Applies each filter-screen UI state to the products filter fragment. Loading shows progress and
 * idle hides it. The loaded state refreshes the filter list with a diff, updates the product count
 * and decides whether the filter-applied indicator is shown. All of this data is read from the
 * fragment's view model at the moment the state arrives.
 */
package com.dranotix.malls.features.calnedex.presentation.productsfilter

import androidx.recyclerview.widget.DiffUtil
import app.filter.items.FilterType
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import app.common3.hasNonEmptyOptions
import app.states.AddressUiState as ViewState

class ViewStateHandler(
    private val receiver: ProductsFilterFragment
) : (ViewState) -> Unit {

    override fun invoke(state: ViewState) {

        when (state) {
            ViewState.LoadingState -> receiver.showProgress()

            // ErrorState is the "loaded" state of the filter screens.
            ViewState.ErrorState -> {

                // replace the adapter's filters and dispatch only the changed rows
                receiver.adapter?.let { adapter ->
                    val data = receiver.viewModel.filterModels as ArrayList<FilterModel>
                    // The diff must be computed against the adapter's current rows before they are
                    // replaced. If it ran after the clear, it would compare the new data with
                    // itself and dispatch no changes.
                    val diffResult = DiffUtil.calculateDiff(adapter.FilterDiffCallback(adapter.items, data))
                    adapter.items.clear()
                    adapter.items.addAll(data)
                    // Dispatching only after the swap keeps the adapter's notifications consistent
                    // with the rows it now holds.
                    diffResult.dispatchUpdatesTo(adapter)
                }
                receiver.viewBinding
                    .setCount(receiver.viewModel.productList?.data?.totalItems)
                //check filter state
                val fil = receiver.viewModel.filterResult
                // A price bound counts only when it is present and nonzero, so a bound of 0 leaves
                // the indicator off.
                val fromFilter = fil.priceFrom != null
                        && fil.priceFrom?.toDouble() != 0.0
                val toFilter = fil.priceTo != null
                        && fil.priceTo?.toDouble() != 0.0

                // Any single active criterion turns the indicator on. For a STORES-type filter,
                // more than one store id is needed. For example, filterType STORES with storeIds
                // [7] and nothing else set falls through to false.
                val showFilterState = when{
                    ( (fil.filterType == FilterType.CATEGORY) && (fil.categoriesIds?.size ?: 0) >= 1 ) ||
                            ( (fil.filterType != FilterType.CATEGORY) && !fil.categoriesIds.isNullOrEmpty())->true
                    ((fil.filterType == FilterType.STORES) && (fil.storeIds?.size ?: 0) > 1) ||
                            ((fil.filterType != FilterType.STORES) && !fil.storeIds.isNullOrEmpty())
                                                                                                    ->true
                    (!fil.brandsIds.isNullOrEmpty() ||
                            !fil.sizeIds.isNullOrEmpty() ||
                            !fil.colorIds.isNullOrEmpty() ||
                            !fil.genderIds.isNullOrEmpty() ||
                            fromFilter || toFilter ||
                            (fil.optionsMap["size"] != null && !(fil.optionsMap["size"] as List<*>?).isNullOrEmpty()) ||
                            (fil.optionsMap["color"] != null && !(fil.optionsMap["color"] as  List<*>?).isNullOrEmpty()) ||
                            hasNonEmptyOptions(fil.optionsMap.mapValues { it.value.orEmpty().filterNotNull() }) ||
                            fil.hasDiscountedPrice == true ||
                            fil.excludeOutOfStock == true)
                               -> true

                    else -> false
                }
                // Progress is hidden only after the list, the count and the indicator have all
                // been updated.
                receiver.updateFilterState(showFilterState)
                receiver.hideProgress()
            }

            ViewState.IdleState -> receiver.hideProgress()
        }
    }
}
