/*
 * Filter items screen events; NavigateToSubCategories carries the main item, possibly null, and
 * the chosen row index.
 */
package calnedex.productsfilter.filteritems

import com.dranotix.malls.features.calnedex.data.model.MainFilterItem

sealed class FilterItemEvent {
    data class NavigateToSubCategories(
        val mainItem: MainFilterItem?,
        val position: Int
    ) :
        FilterItemEvent()
}
