package app.trends.products.filter.filterby

import app.data.store.ItemSummary
import app.holder.consumer.PresenterContract

/**
 * Sets prerequisites and need to provide selected filters
 */
interface FilterByPresenter : PresenterContract {
    /**
     * Row count used by FilterByAdapter.
     */
    val itemCount: Int

    /**
     * position is the adapter position of the tapped row.
     */
    fun selectItem(position: Int)
    fun resetFilters()
    fun getSelectedItems(): List<ItemSummary>

    /*****************
     *  Adapter
     */
    fun getItem(position: Int): ItemSummary
    /**
     * Called from onViewCreated before the adapter is created and attached.
     */
    fun loadFilters()
}
