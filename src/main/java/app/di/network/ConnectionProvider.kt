/*
 * Stateless singleton factory returning a new filter view model per call.
 */
package app.di.network

import app.filter.FilterViewModel

object ConnectionProvider : () -> FilterViewModel {
    override fun invoke(): FilterViewModel {
        return FilterViewModel()
    }
}
