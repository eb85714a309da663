/*
 * Events the filter screen can raise: finishing with a FilterResult, picking an item by its
 * position, or resetting the filters.
 */
package app.filter

import com.dranotix.malls.features.calnedex.data.model.FilterResult

sealed class FilterEvent {
    data class DoneButtonClicked(val filterResult: FilterResult) : FilterEvent()
    data class ItemSelected(val position: Int) : FilterEvent()
    object ResetClicked : FilterEvent()
}
