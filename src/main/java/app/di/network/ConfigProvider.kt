/*
 * Stateless singleton factory returning a new filter-items view model on each call.
 */
package app.di.network

import calnedex.productsfilter.filteritems.FilterItemsViewModel

object ConfigProvider : () -> FilterItemsViewModel {
    override fun invoke(): FilterItemsViewModel {
        return FilterItemsViewModel()
    }
}
