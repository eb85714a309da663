/*
 * Events the sub-filter screen can emit: a selection status and a clear count.
 */
package app.productsfilter.categories

sealed class SubFilterEvent {
    data class SelectionStatus(val quantity: Long) : SubFilterEvent()
    data class ClearSelection(val quantity: Int) : SubFilterEvent()
}
