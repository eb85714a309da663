package app.trends.products.filter.filterby

import app.holder.consumer.ProgressView

/**
 * Contract between the view [ProductsFilterByFragment] and the business logic [FilterByPresenter]
 * */
interface FilterByView : ProgressView {
    /**
     * Controls the visibility of the Reset text.
     */
    fun setResetVisible(resetVisible: Boolean)
    /**
     * Shown as the count in the label of the apply button.
     */
    fun setItemsCount(itemsCount: Int)
}
