package app.trends.products.filter

import app.data.store.ItemSummary
import app.holder.consumer.PresenterContract

/**
 * Sets prerequisites for retrieving provided selected filters
 */
interface ProductsFilterPresenter : PresenterContract {
    /**
     * Returned to the caller together with the chosen sort option when Apply is tapped.
     */
    fun getSelectedFilters(): List<ItemSummary>
}
