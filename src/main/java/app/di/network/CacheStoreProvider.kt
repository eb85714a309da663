/*
 * Stateless singleton factory returning a new subfilter-package SubFilterViewModel per call.
 */
package app.di.network

import app.filter.subfilter.SubFilterViewModel

object CacheStoreProvider : () -> SubFilterViewModel {
    override fun invoke(): SubFilterViewModel {
        return SubFilterViewModel()
    }
}
