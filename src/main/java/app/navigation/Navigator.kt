/*
 * Declares every screen transition the app can request, so callers ask for a destination without
 * building fragments themselves. Most methods take the data the target screen shows, such as a
 * store, product, URL or gallery list. Some take streams or callbacks instead: movies and tickets
 * arrive as an Observable or BehaviorRelay the target screen subscribes to, and the trends filter
 * and category screens report the user's choice back through a lambda. The interface has no state
 * and requires no order of calls.
 */
package app.navigation

import app.data.store.ItemSummary
import app.data.store.OrderConfirmation2
import app.data.store.SortOption
import app.rx.callbacks.TicketAdapter
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.fenlator.MapPosition
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.trends.CategoryFilter
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

interface Navigator
{
	/////////// shopping
	fun showStoreDetailPage(
			store: Store,
			tabId: Int?
	)

	// c4Product is a flag passed through unchanged to the products list screen.
	fun showProductsListContainer(storeName: String, storeId: String, c4Product: Boolean)
	fun showShopOnlineStores()
	fun showBookATableAvailableStores()

	// productQr travels with the snapshot, so the details screen gets both in one call.
	fun openProductDetails(
			productSnapshot: Product.ProductSnapshot,
			productQr: String
	)

	fun openPdfCataloguesFragment(storePdfCatalogues: ArrayList<String>)

	fun showCategoryDetails(category: Category)
	////////////// eof shopping

	fun navigateToFenlaTorSearchResult(vehicleNumber: String)

	fun navigateToShowMapLocation(
			mapPosition: MapPosition,
			mapUrl: String
	)
	///////////////// Balance Query
	fun showBalanceQueryFragment()
	///////////////// eof Balance Query

	fun navigateToFavorites()

	// fragmentClass names the screen to return to in the back stack, and it may be null.
	fun backToFragment(fragmentClass: Class<*>?)

	fun showOrderConfirmation(it: OrderConfirmation2)


	// movies
	fun showMovies(
			movieList: Observable<ArrayList<MovieGroupedByDate>>,
			storeName: Store
	)
	// end movies

	fun showTickets(
			title: String,
			tickets: BehaviorRelay<ArrayList<TicketAdapter.TicketItem>>,
			storeName: Store
	)


	// Takes the store as well as the ticket, so the ticket screen has its store context without
	// another lookup.
	fun navigateToTicketItem(
			it: TicketAdapter.TicketItem,
			store: Store
	)

	// Web page
	fun showWebView(
			url: String,
			title: String,
			screenName: String
	)

	fun showStoreGallery(
			store: Store,
			title: String
	)

	// firstIndex is nullable, so the gallery can open without a chosen starting image.
	fun showHorizontalGalleryFragment(
			items: ArrayList<String>,
			firstIndex: Int?
	)

	// navigate chooses between just showing the store on the map and starting navigation to it.
	fun showStoreOnMap(
			navigate: Boolean,
			store: Store
	)

	fun navigateToTrendsProductsList(storeName: String, storeId: String)
	fun navigateToTrendsProductForm(product: StoreProduct, storeName: String, guestMode: Boolean)
	// The filter screen reports its result through action, which receives the filtered products
	// and the chosen sort option, instead of returning a value.
	fun navigateToTrendsProductsFilter(selectedSortOption: SortOption?, action: (products: List<ItemSummary>, sortOption: SortOption) -> Unit)
	// The chosen category filters come back through action, and categories and selectedTab may be
	// null for a screen with no preset choice.
	fun showTrendsCategories(type: Int, title: String?, categories: ArrayList<CategoryFilter>?, trendsAction: Boolean, selectedTab: Int?, action: (categoryFilters: ArrayList<CategoryFilter>) -> Unit)
	// The trends store search; calneDex and campaignId (0: none) narrow it as MainNavigator's does.
	fun openTrendsSearchFragment(tabId: Int, calneDex: Boolean, campaignId: Int?)
}
