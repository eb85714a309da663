package app.rx.actions

import app.holder.consumer.ProgressView

/**
 * The trends category filter screen, as its presenter drives it.
 */
interface CategoriesFilterView : ProgressView {
    /** The categories are loaded: (re)build the list from the presenter. */
    fun initAdapter()

    /** Shows the apply sheet while at least one category is selected. */
    fun setSheetVisible(visible: Boolean)

    /** The number of stores the selected categories hold. */
    fun showStoresCount(count: Int)
}
