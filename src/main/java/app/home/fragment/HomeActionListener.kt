package app.home.fragment

import app.home.feed.BannerSection
import app.home.feed.EventOffer
import app.home.feed.HomeContentEntry
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.stores.Store
import com.dranotix.calnedex.sdk.data.model.filter.Category as ProductCategory

/**
 * Clicks of the home feed rows (HomePageAdapter.onBindViewHolder). Positions are the clicked
 * position within the row's own list.
 */
interface HomeActionListener {
    fun onBannerClicked(item: BannerSection)
    fun onShowAllEvents()
    fun onItemClicked(eventOffer: EventOffer<*>, position: Int)
    fun onStoreClicked(store: Store, position: Int)
    fun onDiscoverShopsClicked()
    fun onProductOpen(product: ProductData?)
    fun onNewInShopClicked()
    fun onStoreSelected(store: Store, position: Int)
    fun onFindRestaurantsClicked(categories: ArrayList<Category>, position: Int)
    fun onOfferSelected(position: Int)
    fun onServiceClicked(service: HomeContentEntry, position: Int)
    fun onShowAllStores()
    fun onStoreActionClicked(store: Store, position: Int, section: String)
    fun onEntertainmentShowMoreClicked()
    fun onCategoryClicked(category: ProductCategory?, position: Int)
    fun onDismiss()
    /** The retry row's button, shown when the home content could not be loaded. */
    fun onRetryClicked()
}
