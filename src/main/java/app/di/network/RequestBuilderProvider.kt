/*
 * Stateless singleton factory returning a new sub-categories filter view model on each call.
 */
package app.di.network

import app.filter.subcategory.SubCategoriesFilterViewModel

object RequestBuilderProvider : () -> SubCategoriesFilterViewModel {
    override fun invoke(): SubCategoriesFilterViewModel {
        return SubCategoriesFilterViewModel()
    }
}
