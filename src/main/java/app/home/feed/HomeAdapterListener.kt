/*
 * Receiver of tap events from the home feed. HomePageAdapter calls it directly for store, product
 * and wishlist taps, and it hands the explore-icon and event-offer methods to child adapters as
 * callbacks.
 */
package app.home.feed

import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.usecases.stores.Store

interface HomeAdapterListener {
    fun onExploreItemClicked(item: CircleIconAdapter.CircleIcon)
    fun onImageWithTitleItemClicked(item: BannerSection)
    fun onEventOfferItemClicked(offer: EventOffer<*>)
    fun onShoppingOnlineInfoClicked()
    fun onShoppingOnlineShowAllClicked()
    fun onShoppingOnlineStoreClicked(store: Store)
    fun onTrendsInfoClicked()
    fun onExploreTrendsClicked()
    fun onTrendStoreClicked(store: Store)
    fun onExploreCalneDexShopClicked()
    fun onCalneDexShopClicked(store: Store)
    fun onSMBUShopOnlineClicked()
    fun onSMBUProductClicked(productData: ProductData)
    fun onSMBUProductWishListClicked(productData: ProductData)
}
