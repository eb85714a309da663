/*
 * Keeps a stack of child fragments for one tab of the home screen and implements the app's
 * Navigator calls by adding each requested screen on top of that stack in layoutFragmentContainer.
 * Most screens go through one shared FragmentTransaction: beginTransaction creates it or returns
 * the pending one, and commitTransaction commits it, clears it and then refreshes which stacked
 * fragment is shown. The tabId field records the tab that opened the stack, so that backing out to
 * the last fragment can reselect that tab through the host HomeNavigator. Back presses are passed
 * to the top child fragment, and clear and backToFragment remove several children in one pass.
 */
package com.landerel.maf.screens.navigationcontroller

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.fenlator.MapPosition
import com.landerel.maf.data.usecases.movies.Movie
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.stores.Ticket
import com.landerel.maf.data.usecases.trends.CategoryFilter
import com.landerel.maf.screens.categorylist.CategoryListFragment
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.events.MallEventsFragment
import com.landerel.maf.screens.fenlator.VehiclePlateSearchResultFragment
import com.landerel.maf.screens.fenlator.VehiclePlateShowMapLocationFragment
import com.landerel.maf.screens.giftcard.balancequery.BalanceQueryFragment
import com.landerel.maf.screens.giftcard.GiftCardsFragment
import com.landerel.maf.screens.brimevio.BrimeVioFragment
import com.landerel.maf.screens.eventdetails.EventOfferDetailsFragment
import app.eventdetails.EventOfferDetail
import app.data.giftcards.GiftCardRepository
import com.landerel.maf.common.CustomApplication
import com.landerel.maf.screens.valvolix.ValvoLixFragment
import com.landerel.maf.screens.movielist.MovieListFragment
import com.landerel.maf.screens.moviesdetails.MovieDetailsFragment
import com.landerel.maf.screens.productdetails.ProductDetailsFragment
import com.landerel.maf.screens.productlist.container.ProductListContainerFragment
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment
import com.landerel.maf.screens.store.gallery.HorizontalGalleryFragment
import com.landerel.maf.screens.store.newstoredetail.NewStoreDetailFragment
import com.landerel.maf.screens.storelist.StoreListFragment
import com.landerel.maf.screens.ticketlist.TicketListFragment
import com.landerel.maf.screens.webview.WebViewActivity
import app.favorites.FavoritesFragment
import app.store.detail.StoreDetailPresenter.StoreType2
import app.store.gallery.StoreGalleryImagesFragment
import app.store.pdfcatalogues.StorePdfCataloguesFragment
import app.norlemex.NorleMexFragment
import app.rx.callbacks.TicketAdapter.TicketItem
import app.home.HomeNavigator
import app.campaign.details.CampaignDetailsFragment
import trends.productform.TrendsProductFormFragment
import app.trends.storeproducts.TrendsStoreProductsFragment
import app.trends.products.filter.ProductsFilterFragment2
import app.trends.products.filter.filterby.ProductsFilterByFragment
import app.trends.orderconfirmation.OrderConfirmationFragment2
import app.rx.actions.CategoriesFilterFragment
import app.trends.search.TrendsSearchFragment
import app.navigation.Navigator
import app.navigation.NavigationContainerRunnable
import app.notification.click.NotificationsFragment
import app.announcements.ui.AnnouncementsFragment
import app.data.store.OrderConfirmation2
import app.data.store.ItemSummary
import app.data.store.SortOption
import app.injection.AppState
import presentation.fragment.BaseFragment
import app.ui.util.toArrayList
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.di.component.AppComponent
import app.navigation.NavigationFragment
import java.util.Locale

class NavigationContainerFragment : BaseMvpFragment<NavigationContainerView, NavigationFragment>(), Navigator {

    // selected tab id
    private var tabId: Int? = null
    /**
     * Set in onAttach only when the hosting context implements HomeNavigator; when it is null,
     * every navigationInterface?. call in this class does nothing and the Trends screens fall back
     * to androidx.appcompat.R.id.home as their tab id.
     */
    var navigationInterface: HomeNavigator? = null
    /**
     * Pending transaction shared by every navigation call until commitTransaction runs. Because of
     * this, removals queued by backToFragment with no match are carried into the next screen that
     * gets committed.
     */
    private var currentTransaction: FragmentTransaction? = null

    companion object {}

    /**
     * No screen name is given here, so this container reports none of its own.
     */
    override val firebaseScreenName: Int? = null

    /**
     * Returns the pending transaction if there is one. Otherwise it opens a new one on
     * childFragmentManager and stores it, so several calls before a commit all add to the same
     * transaction.
     */
    fun beginTransaction(): FragmentTransaction {
        return currentTransaction ?: childFragmentManager.beginTransaction().also {
            currentTransaction = it
        }
    }

    /**
     * commitAllowingStateLoss also commits after the state has been saved, where a plain commit
     * would throw. The field is cleared so the next beginTransaction starts fresh. Visibility is
     * refreshed after every commit, even when nothing was pending.
     */
    fun commitTransaction() {
        currentTransaction?.commitAllowingStateLoss()
        currentTransaction = null
        setFragmentVisibilities()
    }

    /**
     * Inflated with a null root and attachToRoot false, so the view is not attached here and the
     * container is not used to build its layout params.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_navigation_container, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The analytics manager and the presenter are set before super.onCreate, so both already
        // exist when the base class's onCreate runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        injectedPresenter = NavigationFragment()
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed(): Boolean {
        // When this container itself is hidden, back only asks the host to show it again and reset
        // its map state. It counts as handled and no child fragment is touched.
        if (isHidden) {
            navigationInterface?.showNavigationContainer()
            navigationInterface?.resetMapState()
            return true
        }
        return try {
            // Only one child is left, so going back leaves this stack; the host is told to select
            // the tab recorded in tabId.
            if (childFragmentManager.fragments.size == 1) {
                navigationInterface?.setSelectedTab(tabId)
            }
            val fragment: Fragment? = childFragmentManager.fragments.lastOrNull()
            when (fragment) {
                is BaseMvpFragment<*, *> -> {
                    when {
                        // If the top fragment consumed the back press, any pending shared
                        // transaction is committed, which also refreshes visibility. Otherwise the
                        // fragment is finished and the stack is committed and refreshed.
                        fragment.onBackPressed() -> commitTransaction()
                        else -> {
                            fragment.finish()
                            commitTransaction()
                            setFragmentVisibilities()
                        }
                    }
                    true
                }
                is BaseFragment<*> -> {
                    // BaseFragment children are finished without a commit here.
                    fragment.finish()
                    true
                }
                else -> {
                    // A top fragment of another type, or an empty stack, leaves the back press
                    // unhandled.
                    false
                }
            }
        } catch (ex: Exception) {
            // Any exception while handling back is swallowed and reported as not handled, so the
            // host falls back to its own behaviour.
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.navigationInterface = when (context) {
            is HomeNavigator -> context
            else -> null
        }
    }

    /**
     * Removes every added child in a transaction of its own, separate from currentTransaction, so
     * a pending shared transaction is neither committed nor discarded. The work runs inside
     * onReady.
     */
    fun clear(isTab: Boolean = false) {
        onReady {
            childFragmentManager.beginTransaction().let { fragmentTransaction ->
                childFragmentManager.fragments.forEach {
                    // Fragments that are no longer added are skipped; removing them would have no
                    // effect.
                    if (!it.isAdded) return@forEach
                    fragmentTransaction.remove(it)
                }
                fragmentTransaction.commitAllowingStateLoss()
            }

            if (isTab) {
                // Only for a tab switch, NavigationContainerRunnable is posted 500 ms later on the
                // looper of the calling thread.
                Handler().postDelayed(NavigationContainerRunnable(this), 500L)
            }

            // make visible top fragment on the stack
            setFragmentVisibilities()
        }
    }

    /**
     * Makes the top child visible and hides every other child. The work is delayed 500 ms on the
     * main looper, so it runs after the commit that triggered it has taken effect.
     */
    private fun setFragmentVisibilities() {
        if (!isAdded) return
        Handler(Looper.getMainLooper()).postDelayed({
            // The container may have been detached during the 500 ms delay, so isAdded is checked
            // again before childFragmentManager is used.
            if (!isAdded) return@postDelayed
            val topFragment = childFragmentManager.fragments.lastOrNull()
            if (topFragment is BaseMvpFragment<*, *>) topFragment.setFragmentVisible()
            // A BaseFragment on top is only told to track its screen; it gets no visibility call.
            if (topFragment is BaseFragment<*>) topFragment.trackScreen()
            // every fragment below the top one gets hidden
            val listOf = listOf(childFragmentManager.fragments).flatten().filterNot {
                it == topFragment
            }
            listOf.forEach {
                when (it) {
                    is BaseMvpFragment<*, *> -> it.setFragmentHidden()
                    is BaseFragment<*> -> {
                    }
                    else -> {
                    }
                }
            }
        }, 500L)
    }

    override fun showStoreDetailPage(store: Store, tabId: Int?) {
        // Stores flagged isNorleMex open NorleMexFragment; every other store opens the full-screen
        // store detail.
        when {
            store.isNorleMex -> showNorleMexDetails(store, tabId)
            else -> showOldStoreDetails(store, tabId)
        }
    }

    private fun showNewStoreDetails(store: Store, tabId: Int?) {
        val fragment = NewStoreDetailFragment.newInstance(store)
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.END)
        showFragment(fragment, tabId)
    }

    private fun showOldStoreDetails(store: Store, tabId: Int?) {
        val fragment = StoreDetailFullScreenFragment.newInstance(store)
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.END)
        showFragment(fragment, tabId)
    }

    override fun showCategoryDetails(category: Category) {
        // Remembers the current tab before pushing, so that backing out of this stack returns to
        // it.
        tabId = navigationInterface?.selectedTabId

        // A category with subcategories opens another category list one level down. A leaf
        // category opens the list of its stores, titled with its name, or with an empty string
        // when the name is null.
        if (category.subcategories.size > 0) {
            showRootCategoryDetailFragment(category, navigationInterface?.selectedTabId)
        } else {
            beginTransaction().let { transaction ->
                val fragment: Fragment = StoreListFragment.newInstance(
                    BehaviorRelay.createDefault(category.stores), category.name ?: "")
                fragment.enterTransition = Slide(Gravity.BOTTOM)
                transaction.add(R.id.layoutFragmentContainer, fragment)
                commitTransaction()
            }
        }
    }

    private fun showRootCategoryDetailFragment(category: Category, tabId: Int?) {
        // The caller passes the tab to record, which replaces the value stored by
        // showCategoryDetails.
        this.tabId = tabId
        beginTransaction().let { transaction ->
            val fragment = CategoryListFragment.newInstance(
                category.title.uppercase(Locale.getDefault()), BehaviorRelay.createDefault(category.subcategories))
            fragment.rootCategory = category
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun showWebView(url: String,
                             title: String,
                             screenName: String) {
        // Opens a separate activity instead of pushing onto this stack, so the back stack and
        // tabId stay unchanged.
        WebViewActivity.start(fragmentContext, url, title, screenName)
    }

    /**
     * Sets the tab, adds the fragment under the tag from generateTag and commits at once, together
     * with anything already pending in the shared transaction.
     */
    fun showFragment(fragment: BaseMvpFragment<*, *>,
                     tabId: Int?) {
        this.tabId = tabId
        beginTransaction().add(R.id.layoutFragmentContainer, fragment, fragment.generateTag())
        commitTransaction()
    }

    /**
     * Same as the overload above, but the tag is the class name. Two instances of the same class
     * on the stack therefore share one tag.
     */
    fun showFragment(fragment: BaseFragment<*>,
                     tabId: Int?) {
        this.tabId = tabId
        beginTransaction().add(R.id.layoutFragmentContainer, fragment, fragment.javaClass.name)
        commitTransaction()
    }

    override fun showStoreOnMap(navigate: Boolean, store: Store) {
        // Passed on to the host navigator with the navigate flag; nothing is added to this stack.
        this.navigationInterface?.showStoreDetailPage(navigate, store)
    }

    override fun showBookATableAvailableStores() {
        tabId = navigationInterface?.selectedTabId

        beginTransaction().let { transaction ->
            val fragment = StoreListFragment.newInstance(BehaviorRelay.createDefault(AppState.searchResults.value?.filterIsInstance<Store>()
                ?.filter { it -> it.getStoreType() == StoreType2.RESTAURANT_WITH_BOOKING }?.toArrayList()),
                fragmentContext.getString(R.string.dining).uppercase(Locale.getDefault()))
            fragment.enterTransition = Slide(Gravity.BOTTOM)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun showShopOnlineStores() {
        tabId = navigationInterface?.selectedTabId

        beginTransaction().let { transaction ->
            val fragment = StoreListFragment.newInstance(BehaviorRelay.createDefault(AppState.searchResults.value?.filterIsInstance<Store>()?.filter { it -> it.getStoreType() == StoreType2.STORE_WITH_ONLINE_SHOPPING_PRODUCTS }?.toArrayList()), fragmentContext.getString(R.string.details_shop_online_title).uppercase(Locale.ENGLISH))
            fragment.enterTransition = Slide(Gravity.BOTTOM)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun showTickets(title: String,
                             ticketsObservable: BehaviorRelay<ArrayList<TicketItem>>,
                             store: Store) {
        beginTransaction().let { transaction ->
            val fragment: Fragment = TicketListFragment.create(title, ticketsObservable, false, store = store)
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun navigateToTicketItem(ticketItem: TicketItem,
                                      store: Store) {
        // A Ticket with a bookUrl opens the booking page in a web view; a Ticket whose bookUrl is
        // null does nothing. A Movie first has the store attached and then opens its details. Any
        // other TicketItem type is ignored.
        when (ticketItem) {
            is Ticket -> ticketItem.bookUrl?.let {
                showWebView(it, getString(R.string.book_tickets), getString(R.string.sn_book_ticket))
            }
            is Movie -> showMovieDetails(ticketItem.also {
                it.store = store
            })
        }
    }

    override fun showMovies(movies: Observable<ArrayList<MovieGroupedByDate>>,
                            store: Store) {
        beginTransaction().let { transaction ->
            val fragment: Fragment = MovieListFragment.create(getString(R.string.cinema_title), movies, store)
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    fun showMovieDetails(movie: Movie) {
        beginTransaction().let { transaction ->
            val fragment = MovieDetailsFragment().also { it.movie = movie }
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    // region Trends methods

    override fun openProductDetails(product: Product.ProductSnapshot,
                                    storeName: String) {
        tabId = navigationInterface?.selectedTabId

        beginTransaction().let { transaction ->
            val fragment = ProductDetailsFragment.newInstance(storeName, product)
            fragment.enterTransition = Slide(Gravity.BOTTOM)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun openPdfCataloguesFragment(storePdfCatalogues: ArrayList<String>) {
        beginTransaction().let { transaction ->
            val fragment = StorePdfCataloguesFragment()
            val bundle = Bundle()
            // The list travels in the arguments Bundle under the key "storePdfCatalogues", which
            // the fragment has to read with the same key.
            bundle.putStringArrayList("storePdfCatalogues", storePdfCatalogues)
            fragment.arguments = bundle
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun showProductsListContainer(storeName: String,
                                           storeId: String,
                                           c4Product: Boolean) {
        tabId = navigationInterface?.selectedTabId

        beginTransaction().let { transaction ->
            val fragment = ProductListContainerFragment.newInstance(storeName, storeId, c4Product)
            fragment.enterTransition = Slide(Gravity.BOTTOM)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun navigateToTrendsProductsFilter(sortBy: SortOption?,
                                                result: (List<ItemSummary>, SortOption) -> Unit) {
        // If there is no navigator or no selected tab, androidx.appcompat.R.id.home is recorded as
        // the tab. Each Trends method below uses the same fallback.
        val selectedTabId = navigationInterface?.selectedTabId ?: androidx.appcompat.R.id.home
        val fragment = ProductsFilterFragment2().apply {
            // With no sort given, the filter screen starts on MOST_POPULAR. The result callback is
            // set as a field on the fragment, so it is not part of any Bundle.
            selectedSortBy = sortBy ?: SortOption.MOST_POPULAR
            selectedFiltersCallback = result
            enterTransition = Slide(Gravity.END)
            exitTransition = Slide(Gravity.END)
        }
        showFragment(fragment, selectedTabId)
    }

    override fun navigateToTrendsProductsList(storeName: String,
                                              storeId: String) {
        val selectedTabId = navigationInterface?.selectedTabId ?: androidx.appcompat.R.id.home
        val fragment = TrendsStoreProductsFragment().apply {
            arguments = Bundle().also {
                // The Bundle keys here must match the keys TrendsStoreProductsFragment reads.
                it.putString("KEY_STORE_NAME", storeName)
                it.putString("KEY_STORE_ID", storeId)
            }
            enterTransition = Slide(Gravity.END)
            exitTransition = Slide(Gravity.END)
        }
        showFragment(fragment, selectedTabId)
    }

    override fun navigateToTrendsProductForm(product: StoreProduct,
                                             storeName: String,
                                             guestMode: Boolean) {
        val selectedTabId = navigationInterface?.selectedTabId ?: androidx.appcompat.R.id.home
        val fragment = TrendsProductFormFragment().apply {
            arguments = Bundle().also {
                // The product travels as a Parcelable together with the guest-mode flag, so the
                // form gets its own copy through the Bundle.
                it.putParcelable("KEY_PRODUCT", product)
                it.putString("KEY_STORE_NAME", storeName)
                it.putBoolean("KEY_GUEST_MODE", guestMode)
            }
            enterTransition = Slide(Gravity.END)
            exitTransition = Slide(Gravity.END)
        }
        showFragment(fragment, selectedTabId)
    }

    fun navigateToTrendsStoreProductsFilterBy(filterTitle: String,
                                              result: (List<ItemSummary>, Boolean) -> Unit) {
        val selectedTabId = navigationInterface?.selectedTabId ?: androidx.appcompat.R.id.home
        val fragment = ProductsFilterByFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("KEY_FILTER_TITLE", filterTitle)
            }
            // The filter title goes through the Bundle, while the result callback, which takes the
            // chosen items and a Boolean, is held only as a field on the fragment.
            it.selectedFiltersCallback = result
            it.enterTransition = Slide(Gravity.END)
            it.exitTransition = Slide(Gravity.END)
        }
        showFragment(fragment, selectedTabId)
    }

    override fun showTrendsCategories(selectedTabId: Int,
                                      searchQuery: String?,
                                      selectedFilters: ArrayList<CategoryFilter>?,
                                      isCalneDex: Boolean,
                                      campaignId: Int?,
                                      result: (ArrayList<CategoryFilter>) -> Unit) {
        // This is the only Trends screen that uses the tab id given by the caller instead of
        // reading the host's selected tab.
        val fragment = CategoriesFilterFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("KEY_SEARCH_QUERY", searchQuery)
                bundle.putParcelableArrayList("KEY_SELECTED_FILTERS", selectedFilters)
                bundle.putBoolean("KEY_IS_CALNEDEX", isCalneDex)
                // When campaignId is null, return@also leaves the Bundle without KEY_CAMPAIGN_ID;
                // the keys written before it are kept.
                bundle.putInt("KEY_CAMPAIGN_ID", campaignId ?: return@also)
            }
            it.selectedFiltersCallback = result
            it.enterTransition = Slide(Gravity.END)
            it.exitTransition = Slide(Gravity.END)
        }
        showFragment(fragment, selectedTabId)
    }

    override fun openTrendsSearchFragment(tabId: Int, calneDex: Boolean, campaignId: Int?) {
        val fragment = TrendsSearchFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putBoolean("KEY_IS_CALNEDEX", calneDex)
                // Unlike the categories filter, a null campaignId is stored here as 0, so
                // KEY_CAMPAIGN_ID is always present.
                bundle.putInt("KEY_CAMPAIGN_ID", campaignId ?: 0)
            }
            it.enterTransition = Slide(Gravity.END)
            it.exitTransition = Slide(Gravity.END)
        }
        showFragment(fragment, tabId)
    }

    override fun navigateToFavorites() {
        val selectedTabId = navigationInterface?.selectedTabId ?: androidx.appcompat.R.id.home
        val fragment = FavoritesFragment().also {
            it.enterTransition = Slide(Gravity.END)
            it.exitTransition = Slide(Gravity.END)
        }
        showFragment(fragment, selectedTabId)
    }

    override fun showOrderConfirmation(orderConfirmation: OrderConfirmation2) {
        val selectedTabId = navigationInterface?.selectedTabId ?: androidx.appcompat.R.id.home
        val fragment = OrderConfirmationFragment2().also {
            it.arguments = Bundle().apply {
                // The order confirmation is passed to the screen as a Parcelable in its arguments.
                putParcelable("KEY_ORDER_CONFIRMATION", orderConfirmation)
            }
            it.enterTransition = Slide(Gravity.END)
            it.exitTransition = Slide(Gravity.END)
        }

        showFragment(fragment, selectedTabId)
    }

    // endregion

    fun navigateToNotifications() {
        // Takes the tab from the host like the Trends screens, with the same fallback to
        // androidx.appcompat.R.id.home.
        val selectedTabId = navigationInterface?.selectedTabId ?: androidx.appcompat.R.id.home
        val fragment = NotificationsFragment()
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.END)
        showFragment(fragment, selectedTabId)
    }

    fun showValvoLixFragment(tabId: Int?) {
        this.tabId = tabId
        beginTransaction().let { transaction ->
            val fragment = ValvoLixFragment.newInstance()
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
        }
        // The commit comes after the let block, which is the same as committing inside it because
        // both use the shared transaction.
        commitTransaction()
    }

    fun showMallAnnouncementsFragment(tabId: Int?,
                                      announcementId: String?) {
        this.tabId = tabId
        beginTransaction().let { transaction ->
            val fragment = AnnouncementsFragment()
            fragment.arguments = Bundle().also {
                // announcementId may be null; in that case it is still stored under
                // KEY_ANNOUNCEMENT_ID as a null value.
                it.putString("KEY_ANNOUNCEMENT_ID", announcementId)
            }
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
        }
        commitTransaction()
    }

    fun showMallEventsFragment(tabId: Int?) {
        this.tabId = tabId
        beginTransaction().let { transaction ->
            val fragment = MallEventsFragment.newInstance()
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
        }
        commitTransaction()
    }

    fun showCampaignDetailsFragment(campaignId: Int?,
                                    tabId: Int?) {
        // campaignId must not be null: the !! throws a NullPointerException before any fragment is
        // created.
        campaignId!!.let {
            val fragment = CampaignDetailsFragment()
            fragment.arguments = Bundle().also {
                it.putInt("CAMPAIGN_ID", campaignId)
            }
            fragment.enterTransition = Slide(Gravity.END)
            fragment.exitTransition = Slide(Gravity.END)
            showFragment(fragment, tabId)
        }
    }

    private fun showNorleMexDetails(store: Store, tabId: Int?) {
        val fragment = NorleMexFragment()
        fragment.arguments = Bundle().also {
            // The whole Store goes into the arguments as a Parcelable under KEY_STORE.
            it.putParcelable("KEY_STORE", store)
        }
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.END)
        showFragment(fragment, tabId)
    }

    override fun navigateToShowMapLocation(mapPosition: MapPosition,
                                           mapUrl: String) {
        beginTransaction().let { transaction ->
            val fragment = VehiclePlateShowMapLocationFragment()
            fragment.arguments = Bundle().also {
                // The map position and map URL travel together in the arguments, and the screen
                // slides in from the bottom.
                it.putParcelable("KEY_MAP_POSITION", mapPosition)
                it.putString("KEY_MAP_URL", mapUrl)
            }
            fragment.enterTransition = Slide(Gravity.BOTTOM)
            fragment.exitTransition = Slide(Gravity.BOTTOM)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun navigateToFenlaTorSearchResult(vehicleNumber: String) {
        beginTransaction().let { transaction ->
            val fragment = VehiclePlateSearchResultFragment()
            fragment.arguments = Bundle().also {
                // The searched vehicle number is the only argument the result screen gets.
                it.putString("KEY_VEHICLE_NUMBER", vehicleNumber)
            }
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    /**
     * The removal uses the shared transaction, so it also commits anything already queued there,
     * such as removals left by backToFragment.
     */
    fun removeFragment(fragment: Fragment) {
        beginTransaction().remove(fragment)
        commitTransaction()
    }

    override fun showHorizontalGalleryFragment(items: ArrayList<String>,
                                               firstIndex: Int?) {
        beginTransaction().let { transaction ->
            val fragment = HorizontalGalleryFragment.newInstance(items, firstIndex)
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            transaction.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    override fun showStoreGallery(store: Store,
                                  title: String) {
        beginTransaction().let {
            val fragment = StoreGalleryImagesFragment()
            val bundle = Bundle()
            // The Bundle keys "store" and "title" have to match what StoreGalleryImagesFragment
            // reads.
            bundle.putParcelable("store", store)
            bundle.putString("title", title)
            fragment.arguments = bundle
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            it.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }

    /**
     * Walks the stack from the top down and queues removal of every fragment whose class is not
     * exactly fragmentClass; subclasses do not match. The first match commits the removals queued
     * so far and ends the walk. Without a match, the removals stay in currentTransaction until the
     * next commitTransaction. Visibility is not updated here.
     */
    override fun backToFragment(fragmentClass: Class<*>?) {
        childFragmentManager.fragments.reversed().forEach {
            if (it::class.java == fragmentClass) {
                currentTransaction?.commitAllowingStateLoss()
                currentTransaction = null
                return
            } else {
                beginTransaction().remove(it)
            }
        }
    }

    /**
     * The mall's gift cards are fetched as the screen opens and kept in AppState.giftCards, which
     * the screen shows (as the home content keeps the mall's events and offers there).
     */
    fun showGiftCardsFragment(tabId: Int?) {
        this.tabId = tabId
        // The API is taken from the application's component, so this needs an attached activity;
        // requireActivity throws when there is none.
        val api = AppComponent.getApi((requireActivity().application as CustomApplication).appComponent())
        compositeDisposable.add(GiftCardRepository(api).getGiftCards()
            .subscribe(AppState.giftCards, io.reactivex.functions.Consumer { timber.log.Timber.e(it) }))
        beginTransaction().let {
            val fragment = GiftCardsFragment()
            // The fragment gets the shared relay itself, not a snapshot, so it is given
            // AppState.giftCards before the request above has finished.
            fragment.datasource = AppState.giftCards
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            it.add(R.id.layoutFragmentContainer, fragment)
        }
        commitTransaction()
    }

    fun showEventOfferDetails(detail: EventOfferDetail, tabId: Int?) {
        this.tabId = tabId
        beginTransaction().let {
            val fragment = EventOfferDetailsFragment()
            // The detail is passed as a Parcelable under KEY_EVENT_OFFER_DETAIL.
            fragment.arguments = Bundle().apply { putParcelable("KEY_EVENT_OFFER_DETAIL", detail) }
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            it.add(R.id.layoutFragmentContainer, fragment)
        }
        commitTransaction()
    }

    fun showBrimeVioFragment(tabId: Int?) {
        this.tabId = tabId
        beginTransaction().let {
            // Pushed with no arguments, after recording the tab given by the caller.
            val fragment = BrimeVioFragment()
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            it.add(R.id.layoutFragmentContainer, fragment)
        }
        commitTransaction()
    }

    /**
     * tabId is left unchanged, so backing out still returns to the tab recorded earlier.
     */
    override fun showBalanceQueryFragment() {
        beginTransaction().let {
            val fragment = BalanceQueryFragment()
            fragment.enterTransition = Slide(Gravity.RIGHT)
            fragment.exitTransition = Slide(Gravity.RIGHT)
            it.add(R.id.layoutFragmentContainer, fragment)
            commitTransaction()
        }
    }
}
