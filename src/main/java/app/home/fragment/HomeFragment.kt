/*
 * Shows the active mall's home feed and turns its taps into navigation. The presenter is built
 * once and cached, and it drives the screen through the HomeMoeView callbacks. It fills the main
 * feed adapter, builds the shopping, USP and header carousel lists on demand, and reports cart and
 * wishlist results. Taps from the feed adapters come back through HomeActionListener and
 * HomeAdapterListener. They go to the parent NavigationContainerFragment, to the host activity as
 * NavigationRouter or HomeNavigator, or back to the presenter for wishlist and reload calls. The
 * first feed load is queued from onViewCreated, so it runs only once the view exists.
 */
package app.home.fragment

import android.os.Bundle
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contactus.MoeContactAdapter
import app.injection.AppState
import androidx.viewpager2.widget.ViewPager2
import analytics.events.EcommerceAnalytics
import app.di.component.AppComponent
import app.eventdetails.EventOfferDetail
import app.home.HomeNavigator
import app.home.NavigationRouter
import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl
import app.home.feed.BannerSection
import app.home.feed.EventOffer
import app.home.feed.HomeContentEntry
import app.home.feed.HomeItem
import app.home.feed.HomeAdapterListener
import app.home.feed.CircleIconAdapter
import i.a0.a.g.n.shoppinginfo.ShoppingOnlineInfoSheet
import app.mall.config.MallConfig
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.network.schemas.announcements.Announcement
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.home.Carousel
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.UspData
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment
import presentation.fragment.BaseFragment
import timber.log.Timber
import android.widget.Toast
import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.shop.core.online.mapping.isInWishlist
import com.dranotix.calnedex.sdk.data.model.filter.Category as ProductCategory

/**
 * The home tab's first screen: the home feed of the active mall (HomeMoePresenterImpl) in
 * R.id.recyclerHome. Screens it opens go on top of it in its NavigationContainerFragment or through
 * the host activity (NavigationRouter).
 */
class HomeFragment : BaseFragment<HomeMoePresenterImpl>(), HomeMoeView, HomeActionListener, HomeAdapterListener {

    /**
     * lateinit, so any read before it has been assigned throws
     * UninitializedPropertyAccessException; the same holds for ecommerceAnalyticsManager.
     */
    lateinit var mallConfig: MallConfig

    lateinit var ecommerceAnalyticsManager: EcommerceAnalytics

    /**
     * Exposed as a plain Java field. Every use goes through safe calls, so while it is null the
     * feed refresh and the wishlist rebind do nothing.
     */
    @JvmField
    var adapter: HomePageAdapter? = null

    /**
     * Set in onAttach to the attaching context when that context is a NavigationRouter, else null;
     * the router property below reads the activity afresh at each call instead.
     */
    @JvmField
    var activityInterface: NavigationRouter? = null

    /** The shop product's dialog while it shows (DialogCancelClickListener and DialogDismissListener clear it). */
    @JvmField
    var dialog: android.app.Dialog? = null

    /**
     * Cache behind createPresenter, so the base class and getPresenter share one presenter
     * instance.
     */
    private var presenter: HomeMoePresenterImpl? = null

    override val layoutId: Int = R.layout.fragment_home

    /**
     * Null when the parent fragment is not a NavigationContainerFragment, and then every container
     * call below is skipped.
     */
    private val container: NavigationContainerFragment?
        get() = parentFragment as? NavigationContainerFragment

    private val router: NavigationRouter?
        get() = activity as? NavigationRouter

    /**
     * Null when the host is not a HomeNavigator. Callers then pass that null on, skip the campaign
     * case in openCarousel, or fall back to R.id.home in onExploreTrendsClicked.
     */
    private val tabId: Int?
        get() = (activity as? HomeNavigator)?.selectedTabId

    /**
     * The first call builds the presenter with requireContext(), which throws if the fragment is
     * not attached; later calls return the cached one.
     */
    override fun createPresenter(): HomeMoePresenterImpl =
            presenter ?: HomeMoePresenterImpl(requireContext(), this).also { presenter = it }

    /**
     * Can be called before the base class has asked for the presenter, since it creates the
     * presenter on demand.
     */
    fun getPresenter(): HomeMoePresenterImpl = createPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        (presentationComponent as AppComponent.ActivityComponentImpl).injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a NavigationRouter leaves this null rather than failing.
        activityInterface = context as? NavigationRouter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.textHomeSearch).setOnClickListener(SearchClickListener(this))
        view.findViewById<View>(R.id.textHomeContactUs).setOnClickListener(ContactUsClickListener(this))
        view.findViewById<View>(R.id.textHomeProfile).setOnClickListener(ProfileClickListener(this))
        // view.post queues the setup to run on the main thread after onViewCreated returns; the
        // lambda handed to it refreshes the presenter's list.
        view.post(SetupRecyclerRunnable(this) { getPresenter().refreshList() })
    }

    // region HomeMoeView

    override fun notifyFeedItemsSuccess(datasource: ArrayList<out HomeItem>) {
        // Replaces the feed's items wholesale and redraws every row; an empty datasource leaves
        // the feed empty.
        adapter?.items?.clear()
        adapter?.items?.addAll(datasource)
        adapter?.notifyDataSetChanged()
    }

    /** Shown below the feed in R.id.recyclerHomeShopping, through the feed's own adapter. */
    override fun notifyShoppingItems(datasource: ArrayList<out HomeItem>) {
        // Returns quietly when the fragment has no view, for example when a presenter result
        // arrives after onDestroyView.
        val list = view?.findViewById<RecyclerView>(R.id.recyclerHomeShopping) ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each call builds a new adapter of the feed package's HomePageAdapter, not this
        // fragment's adapter type, so a second call replaces the rows instead of adding to them.
        // This fragment receives its clicks.
        list.adapter = app.home.feed.HomePageAdapter(requireContext(), 0, this).also {
            it.items.addAll(datasource)
        }
    }

    override fun hideLoading() = hideProgress()

    override fun openHomeEvent(event: Event) {
        router?.openEventDetails(event)
    }

    override fun openCategoryDetails(item: Category) {
        container?.showCategoryDetails(item)
    }

    override fun openMallAnnouncementsPage(announcement: Announcement) {
        container?.showMallAnnouncementsFragment(tabId, announcement.id)
    }

    override fun openValvoLixPage() {
        container?.showValvoLixFragment(tabId)
    }

    /**
     * Only offers whose payload is an EventOfferDetail open; any other payload is ignored.
     */
    override fun showFeedItemDetail(item: EventOffer<*>) {
        (item.item as? EventOfferDetail)?.let { router?.openEventDetails(it) }
    }

    override fun showTab(tab: Int) {
        (activity as? HomeNavigator)?.setSelectedTab(tab)
    }

    /**
     * Lists the active mall's speed dials; a tap opens the dial's link (a tel: link dials) or dials
     * its number.
     */
    override fun showContactDialog() {
        val speedDials = RecyclerView(requireContext())
        speedDials.layoutManager = LinearLayoutManager(requireContext())
        speedDials.adapter = MoeContactAdapter(
            AppState.activeMall.speedDials,
            { router?.callNumber(it) },
            { extra -> extra?.link?.let { router?.navigateToDeepLink(it, "contact_us") } })
        AlertDialog.Builder(requireContext()).setTitle(R.string.contact_us_title).setView(speedDials).show()
    }

    override fun getSMBUCartCount(cartCount: Int?) {
        Timber.d("Cart count: $cartCount")
        // A null count becomes 0 on the shared CartBadge, and the toast shows on every call
        // whatever the count.
        CartBadge.count = cartCount ?: 0
        Toast.makeText(requireContext(), R.string.shopproduct_added_to_bag, Toast.LENGTH_SHORT).show()
    }

    override fun hideHeaderSlider() {
        // GONE, not INVISIBLE, so the slider gives up its space in the layout.
        view?.findViewById<ViewPager2>(R.id.viewPagerHomeHeader)?.visibility = View.GONE
    }

    /**
     * Shows the carousel items as pages of the header slider; a page's button opens its item.
     */
    override fun showHeaderSlider(items: ArrayList<Carousel>) {
        val slider = view?.findViewById<ViewPager2>(R.id.viewPagerHomeHeader) ?: return
        // A new CarouselAdapter replaces any earlier one; its click handler uses only the carousel
        // and ignores the first two arguments.
        slider.adapter = CarouselAdapter(items).also { it.onCarouselClicked = { _, _, carousel -> openCarousel(carousel) } }
        slider.setPageTransformer(FadePageTransformer())
        slider.visibility = View.VISIBLE
    }

    private fun openCarousel(carousel: Carousel) {
        // Each non-null field is handled in turn, so a carousel carrying both a store and an event
        // opens both.
        carousel.store?.let { openStore(it) }
        carousel.event?.let { router?.openEventDetails(it) }
        carousel.offer?.let { router?.openEventDetails(it) }
        // Campaign ids arrive as strings: "42" opens campaign 42 in the current tab, while a
        // non-numeric id or a missing tabId opens nothing.
        carousel.campaign?.id?.toIntOrNull()?.let { id -> tabId?.let { router?.openCampaignDetailsFragment(it, id) } }
        carousel.productCategory?.let { Timber.d("Product category is not available: ${it.title}") }
    }

    override fun showProductTracking(products: MutableList<ProductTracking>) {
        Timber.d("Product tracking: ${products.size}")
    }

    override fun onSMBUError(throwable: Throwable?) {
        Timber.e(throwable)
    }

    override fun onSMBUProductWishlistStatusUpdate(productData: ProductData, showingSnackBar: Boolean) {
        Timber.d("Wishlist status: ${productData.id}")
        // Ends the progress shown by the dialog's wishlist action and redraws the feed so that the
        // product's wishlist state shows.
        hideProgress()
        adapter?.notifyDataSetChanged()
    }

    /** The mall's unique selling points, in a row of R.id.recyclerHomeUsp; a tap is tracked. */
    override fun showUspData(data: ArrayList<UspData>) {
        val list = view?.findViewById<RecyclerView>(R.id.recyclerHomeUsp) ?: return
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // A null title is tracked as an empty action string.
        list.adapter = BannerAdapter { usp, _ -> trackClick("usp", usp.title.orEmpty()) }.also { it.items.addAll(data) }
        list.visibility = View.VISIBLE
    }

    override fun configureForLoggedInSession() {}

    override fun configureForLoggedOutSession() {}

    // endregion

    // region HomeActionListener

    override fun onBannerClicked(item: BannerSection) {
        (item as? Category)?.let { openCategoryDetails(it) }
    }

    override fun onShowAllEvents() {
        container?.showMallEventsFragment(tabId)
    }

    override fun onItemClicked(eventOffer: EventOffer<*>, position: Int) = showFeedItemDetail(eventOffer)

    override fun onStoreClicked(store: Store, position: Int) = openStore(store)

    override fun onStoreSelected(store: Store, position: Int) = openStore(store)

    override fun onStoreActionClicked(store: Store, position: Int, section: String) = openStore(store)

    override fun onDiscoverShopsClicked() {
        container?.showShopOnlineStores()
    }

    override fun onNewInShopClicked() {
        container?.showShopOnlineStores()
    }

    /**
     * A shop product of the feed: product details are not in the app yet, so the tap offers to put it
     * in the bag (AddToCartDialogClickListener) or, once signed in, to add it to or take it out of the
     * wishlist.
     */
    override fun onProductOpen(product: ProductData?) {
        // A null product opens nothing.
        product ?: return
        // Kept in the dialog field so the cancel and dismiss listeners can reach it.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.shopproduct_add_to_bag_title, product.name))
            .setPositiveButton(R.string.shopproduct_add_to_bag, AddToCartDialogClickListener(this, product))
            .setNeutralButton(if (product.isInWishlist()) R.string.shopproduct_remove_from_wishlist else R.string.shopproduct_add_to_wishlist) { _, _ ->
                router?.checkAuthentication {
                    showProgress()
                    // The wishlist state is read again here, at tap time and after authentication,
                    // so the call follows the product's current state rather than the label.
                    if (product.isInWishlist()) getPresenter().removeFromWishlist(product) else getPresenter().addToWishlist(product)
                }
            }
            .setNegativeButton(R.string.shopproduct_cancel, DialogCancelClickListener(this))
            .setOnDismissListener(DialogDismissListener(this))
            .show()
    }

    override fun onFindRestaurantsClicked(categories: ArrayList<Category>, position: Int) {
        // getOrNull turns an out-of-range position into a no-op.
        categories.getOrNull(position)?.let { openCategoryDetails(it) }
    }

    override fun onOfferSelected(position: Int) = openValvoLixPage()

    override fun onServiceClicked(service: HomeContentEntry, position: Int) {
        // The service's code goes along as the link's second argument, in the same place as
        // "contact_us" in the contact dialog.
        router?.navigateToDeepLink(service.deeplink, service.code)
    }

    override fun onShowAllStores() {
        Timber.d("Store list is not available")
    }

    override fun onEntertainmentShowMoreClicked() {
        Timber.d("Entertainment list is not available")
    }

    override fun onCategoryClicked(category: ProductCategory?, position: Int) {
        Timber.d("Product category is not available: $position")
    }

    override fun onDismiss() {}

    override fun onRetryClicked() = getPresenter().reload()

    // endregion

    // region HomeAdapterListener (the shopping rows)

    override fun onExploreItemClicked(item: CircleIconAdapter.CircleIcon) {
        Timber.d("Explore item is not available: $item")
    }

    override fun onImageWithTitleItemClicked(item: BannerSection) = onBannerClicked(item)

    override fun onEventOfferItemClicked(offer: EventOffer<*>) = showFeedItemDetail(offer)

    override fun onShoppingOnlineInfoClicked() {
        // Shown in the child fragment manager, so the sheet belongs to this fragment rather than
        // to the activity.
        ShoppingOnlineInfoSheet().show(childFragmentManager, "ShoppingOnlineInfoSheet")
    }

    override fun onShoppingOnlineShowAllClicked() {
        container?.showShopOnlineStores()
    }

    override fun onShoppingOnlineStoreClicked(store: Store) = openStore(store)

    /** The trends walkthrough (onboarding type 2). */
    override fun onTrendsInfoClicked() {
        com.landerel.maf.screens.onboarding.OnboardingActivity.start(requireContext(), 2)
    }

    override fun onExploreTrendsClicked() {
        // Falls back to R.id.home when the host reports no selected tab.
        container?.openTrendsSearchFragment(tabId ?: R.id.home, false, null)
    }

    override fun onTrendStoreClicked(store: Store) = openStore(store)

    override fun onExploreCalneDexShopClicked() {
        router?.navigateToOnlineShop("com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment")
    }

    override fun onCalneDexShopClicked(store: Store) {
        router?.navigateToProductListDetails(store)
    }

    override fun onSMBUShopOnlineClicked() {
        container?.showShopOnlineStores()
    }

    override fun onSMBUProductClicked(productData: ProductData) = onProductOpen(productData)

    override fun onSMBUProductWishListClicked(productData: ProductData) {
        router?.checkAuthentication {
            // Unlike the dialog path, no progress is shown first;
            // onSMBUProductWishlistStatusUpdate hides progress either way.
            if (productData.isInWishlist()) getPresenter().removeFromWishlist(productData) else getPresenter().addToWishlist(productData)
        }
    }

    // endregion

    fun trackClick(area: String, action: String) {
        // analyticsManager comes from the base class; every tracked click uses the event name
        // "click" with the given area and action.
        analyticsManager.trackEvent("click", area, action)
    }

    private fun openStore(store: Store) {
        (activity as? HomeNavigator)?.showStoreDetailPage(true, store)
    }
}
