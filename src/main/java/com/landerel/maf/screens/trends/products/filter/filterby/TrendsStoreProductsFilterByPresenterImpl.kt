/*
 * Keeps a fixed set of category filters for a filter-by list and tracks which ones are selected.
 * The view reads rows through itemCount and getItem, then calls selectItem or resetFilters. Each
 * change flips ItemSummary.selected, notifies data binding and sends reset-button visibility back
 * to the view; selection also sends a summed product count. loadFilters must run before any
 * index-based call, since the list starts empty.
 */
package com.landerel.maf.screens.trends.products.filter.filterby

import android.content.Context
import app.data.store.ItemSummary
import app.trends.products.filter.filterby.FilterByPresenter
import app.trends.products.filter.filterby.FilterByView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter

class TrendsStoreProductsFilterByPresenterImpl @AssistedInject constructor(
    @Assisted view: FilterByView,
    @Assisted context: Context,
) : BasePresenter<FilterByView>(view), FilterByPresenter {
    override val itemCount: Int get() {
        return filters.size
    }

    /**
     * index must lie within filters, or the list lookup throws.
     */
    override fun selectItem(index: Int) {
       val item = filters[index]

        item.selected = !item.selected
        // tell data binding that the selection changed
        item.notifyPropertyChanged(126)

        val remainingSelected = filters.any {
            it.selected == true
        }

        // Sums productsCount over the selected items, e.g. SHORTS (25) plus SHOES (56) gives 81.
        var productsCount = 0
        getSelectedItems().forEach {
            productsCount+= it.productsCount
        }
        view?.setResetVisible(remainingSelected)
        view?.setItemsCount(productsCount)
    }

    override fun resetFilters() {

        filters.forEach {
            it.selected = false
            it.notifyPropertyChanged(126)
        }
        view?.setResetVisible(false)
    }

    override fun getSelectedItems(): List<ItemSummary> {
        return filters.filter {
            it.selected == true
        }
    }

    /**
     * Appends to the current list, so each further call adds the seven entries again.
     */
    override fun loadFilters() {
        filters.addAll(listOf(
            ItemSummary(0, "ACTIVEWEAR", 16),
            ItemSummary(0, "SHORTS", 25),
            ItemSummary(0, "T-SHIRTS", 14),
            ItemSummary(0, "HOODIES", 21),
            ItemSummary(0, "UNDERWEAR", 126),
            ItemSummary(0, "SHOES", 56),
            ItemSummary(0, "SNEAKERS", 34)
        ))
    }

    override fun getItem(index: Int): ItemSummary {
        return filters[index]
    }

    var filters: MutableList<ItemSummary> = mutableListOf()

}
