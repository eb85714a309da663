/*
 * Holds the selected product filters for a filter screen. The list starts empty, and
 * getSelectedFilters returns that same list, so anything put into the public filters property is
 * reported directly.
 */
package com.landerel.maf.screens.trends.products.filter

import app.data.store.ItemSummary
import app.trends.products.filter.ProductsFilterPresenter
import app.trends.products.filter.ProductsFilterView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter

class TrendsStoreProductsFilterPresenterImpl @AssistedInject constructor(
    @Assisted view: ProductsFilterView,
) : BasePresenter<ProductsFilterView>(view), ProductsFilterPresenter {

    override fun getSelectedFilters(): List<ItemSummary> = filters

    var filters: MutableList<ItemSummary> = mutableListOf()

}
