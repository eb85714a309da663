/*
 * Stateless singleton factory; each call returns a new, argument-free sort-products view model.
 */
package app.di.media

import app.productsfilter.sortproducts.SortProductsViewModel

object ImageLoaderProvider : () -> SortProductsViewModel {
    override fun invoke(): SortProductsViewModel {
        return SortProductsViewModel()
    }
}
