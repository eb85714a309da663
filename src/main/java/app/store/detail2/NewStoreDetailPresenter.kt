/*
 * Declares what the new store detail screen needs from its presenter. It loads and refreshes the
 * store, its details and its products, and supplies list items and the page type to the adapter.
 * It also gives product tracking, handles store-info, product and wish-list clicks, and gets or
 * sets the current store.
 */
package app.store.detail2

import app.midaren.rx.BackStackAware
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.store.newstoredetail.NewStoreDetailView

interface NewStoreDetailPresenter: BackStackAware<NewStoreDetailView> {
    fun refreshStore()
    fun onRefresh()
    fun getSectionAdapter(): StoreDetailPresenter.PageType?

    fun getAdapterItems(): ArrayList<NewStoreDetailAdapter.ListItem<*>>?

    fun getProductTracking(product: Long?): ProductTracking

    fun onStoreInfoClicked()
    fun onProductClicked(product: ProductData)

    fun bindStore(store: Store)
    fun onProductWishListClicked(product: ProductData)
    fun loadProducts()

    fun loadStoreDetails()

    fun getStore(): Store?

    fun setStore(store: Store?)
}
