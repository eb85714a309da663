package app.rx.mapping2

import app.stores.service.StoresServiceHolder

/**
 * Holds the store repository (the stores service) the product details view model reads store info from.
 */
class StoreRepositoryHolder(val storeRepository: StoresServiceHolder)
