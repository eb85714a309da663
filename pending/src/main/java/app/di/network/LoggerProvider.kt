package app.di.network

import app.productsfilter.categories.CategoriesFilterViewModel

/**
 * Stateless singleton factory; every call returns a new CategoriesFilterViewModel.
 */
object LoggerProvider : () -> CategoriesFilterViewModel {
    override fun invoke(): CategoriesFilterViewModel {
        return CategoriesFilterViewModel()
    }
}
