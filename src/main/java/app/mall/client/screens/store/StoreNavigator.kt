package app.mall.client.screens.store

import com.landerel.maf.data.usecases.stores.Store

/**
 * Opens a store's detail page.
 */
interface StoreNavigator {
    fun showStoreDetailPage(store: Store, stringint: Int?)
}
