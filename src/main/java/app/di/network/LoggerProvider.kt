/*
 * Stateless singleton factory returning a new categories-package SubFilterViewModel per call.
 */
package app.di.network

import app.productsfilter.categories.SubFilterViewModel

object LoggerProvider : () -> SubFilterViewModel {
    override fun invoke(): SubFilterViewModel {
        return SubFilterViewModel()
    }
}
