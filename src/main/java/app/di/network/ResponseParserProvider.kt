/*
 * Stateless singleton factory returning a new store-filter view model per call.
 */
package app.di.network

import app.filter.stores.StoreFilterViewModel

object ResponseParserProvider : () -> StoreFilterViewModel {
    override fun invoke(): StoreFilterViewModel {
        return StoreFilterViewModel()
    }
}
