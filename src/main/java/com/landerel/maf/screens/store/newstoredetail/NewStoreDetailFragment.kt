/*
 * Shows one store's detail page and sends each row tap either to the presenter or to one of two
 * navigation interfaces, which onAttach takes from the parent fragment and the host activity.
 * onCreate builds the presenter from the activity component's repositories, then binds the store
 * passed in the arguments. onViewCreated draws that bound store at once, asks the presenter to
 * refresh it and, when a remote flag allows, to load products. Presenter callbacks then redraw the
 * header and replace the adapter's rows with presenter.getAdapterItems(). Sheets and dialogs open
 * on childFragmentManager, each taking its input from a Bundle.
 */
package com.landerel.maf.screens.store.newstoredetail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentNewStoreDetailBinding
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.navigation.Navigator
import app.rx.callbacks.TicketAdapter
import app.store.detail2.NewStoreDetailAdapter
import app.store.detail2.OpeningHoursSheet
import app.store.detail2.PhoneDialogFragment
import app.store.detail2.StoreDescriptionSheet
import app.store.detail2.StoreDetailPresenter
import app.ui.util.openUriOrMarket
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.dranotix.malls.commons.analytics.data.model.ecommerce.ItemFromList
import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.FullscreenImageActivity
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.shop.core.online.mapping.toEcommerceItems
import io.reactivex.Observable

/**
 * New-style store details page: a header (back, store name, call, favourite) over the store's rows
 * (NewStoreDetailAdapter) that StoreDetailPresenter builds; the rows' taps open the description, opening hours,
 * map, parking, menu, offers, images, videos and products.
 */
class NewStoreDetailFragment : BaseMvpFragment<NewStoreDetailView, StoreDetailPresenter>(), NewStoreDetailView,
    NewStoreDetailAdapter.NavigationListener {

    /**
     * Set in onCreateView; because it is lateinit, reading it before that throws.
     */
    lateinit var viewBinding: FragmentNewStoreDetailBinding

    /**
     * The adapter belongs to the fragment, so it and its rows outlive a recreated view.
     */
    private val adapter = NewStoreDetailAdapter()

    /**
     * The parent fragment cast in onAttach; it opens in-app screens such as movies, tickets, the
     * map, web views, the gallery and favourites.
     */
    private lateinit var navigationInterface: Navigator

    /**
     * The host activity cast in onAttach; it runs the sign-in check and opens product lists,
     * product and event details, deep links and videos.
     */
    private lateinit var homeActivityInterface: NavigationRouter

    override val firebaseScreenName: Int? = R.string.sn_store_details

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement Navigator and the host activity NavigationRouter.
        navigationInterface = parentFragment!! as Navigator
        homeActivityInterface = context as NavigationRouter
        // Each attach points the adapter's row taps back at this fragment, whose
        // NavigationListener methods below handle them.
        adapter.listener = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the presentation component is not an ActivityComponentImpl, this cast throws
        // ClassCastException.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        injectedPresenter = StoreDetailPresenter(component.getStoreRepository(), component.getFavoriteRepository())
        // presenter is read only after super.onCreate, so the store is bound after
        // injectedPresenter is assigned above.
        super.onCreate(savedInstanceState)
        // The arguments must hold a Store under "KEY_STORE".
        presenter.bindStore(requireArguments().getParcelable<Store>("KEY_STORE")!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentNewStoreDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            recyclerView.layoutManager = LinearLayoutManager(fragmentContext)
            recyclerView.adapter = adapter
            buttonGoBack.setOnClickListener { requireActivity().onBackPressed() }
            // Hidden when the phone is null, empty or blank, so " " gives GONE. This is decided
            // once from the store bound here; notifyStoreUpdate does not change it.
            buttonCall.visibility = if (presenter.store.phone.isNullOrBlank()) View.GONE else View.VISIBLE
            buttonCall.setOnClickListener { showPhoneDialog() }
            // The favourite icon appears only when remote config enables login.
            imageFavorite.visibility = if (remoteConfigManager.isLoginEnabled()) View.VISIBLE else View.GONE
            // The favourite toggles only once the user is signed in.
            imageFavorite.setOnClickListener { homeActivityInterface.checkAuthentication { presenter.toggleFavorite() } }
        }
        // Draws the store bound in onCreate right away, before refreshStore asks the presenter for
        // newer data.
        notifyStoreUpdate(presenter.store)
        presenter.refreshStore()
        // Products load only when the CalneDex remote flag is on.
        if (remoteConfigManager.isCalneDexEnabled()) {
            presenter.loadProducts()
        }
    }

    private fun showPhoneDialog() {
        // Passes the store's phone under the dialog's own key and tags the dialog with its class
        // name.
        PhoneDialogFragment().apply {
            arguments = Bundle().apply { putString(PhoneDialogFragment.Key_PHONE_NUMBER, presenter.store.phone) }
        }.show(childFragmentManager, PhoneDialogFragment::class.java.name)
    }

    fun goToFavoritesScreen() {
        navigationInterface.navigateToFavorites()
    }

    /**
     * The rows come from presenter.getAdapterItems(), not from the store argument, and every row
     * is redrawn. The favourite icon follows store.isFavorite.
     */
    override fun notifyStoreUpdate(store: Store) {
        viewBinding.textStoreName.text = store.getStoreName()
        adapter.datasource = presenter.getAdapterItems()
        adapter.notifyDataSetChanged()
        notifyFavoriteView(store.isFavorite)
    }

    override fun notifyFavoriteView(isFavorite: Boolean, fromEvent: Boolean) {
        viewBinding.imageFavorite.setImageResource(if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty)
        // The selected state matches the filled or empty drawable.
        viewBinding.imageFavorite.isSelected = isFavorite
    }

    override fun showProgress() {
        viewBinding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        viewBinding.progress.visibility = View.GONE
    }

    /**
     * Also hides the progress that onSMBUProductWishListClicked showed.
     */
    override fun onSMBUError(throwable: Throwable) {
        displayError(throwable)
        hideProgress()
    }

    /**
     * Redraws every row instead of only the changed product, then hides the wishlist progress.
     */
    override fun onSMBUProductWishlistStatusUpdate(productData: ProductData, showingSnackBar: Boolean) {
        adapter.notifyDataSetChanged()
        hideProgress()
    }

    /**
     * For a store named "Cafe" with unitId 42, the list name is "StoreOnlineProducts_Cafe" and the
     * id is "store_shoponline_42". If calneDexInfo is null, the template writes "null" in place of
     * the id.
     */
    override fun logCalneDexStoreProducts(items: List<ProductTracking>) {
        ecommerceAnalyticsManager.trackViewItemList(
            ItemFromList("StoreOnlineProducts_${presenter.store.getStoreName()}",
                "store_shoponline_${presenter.store.calneDexInfo?.unitId}",
                items.toEcommerceItems()
            )
        )
    }

    override fun openMallMap(uri: Uri) {
        fragmentContext.openUriOrMarket(uri)
    }

    override fun navigateToMovieList(movies: Observable<ArrayList<MovieGroupedByDate>>, store: Store) {
        navigationInterface.showMovies(movies, store)
    }

    /**
     * The cast only changes the generic type, which is erased at runtime, so the relay's values,
     * null included, reach showTickets unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun navigateToTicketList(title: String, tickets: BehaviorRelay<ArrayList<TicketAdapter.TicketItem>?>) {
        navigationInterface.showTickets(title, tickets as BehaviorRelay<ArrayList<TicketAdapter.TicketItem>>, presenter.store)
    }

    override fun navigateToOnlineShopping(store: Store) {
        homeActivityInterface.navigateToProductListDetails(store)
    }

    /**
     * Opens a fresh store detail page for the given store, with null as the second argument.
     */
    override fun navigateToSoft(store: Store) {
        navigationInterface.showStoreDetailPage(store, null)
    }

    /**
     * Does nothing when the store has no zomato data or no booking URL.
     */
    override fun navigateToBookATable(store: Store) {
        store.zomato?.bookUrl?.let {
            navigationInterface.showWebView(it, getString(R.string.book_a_table), getString(R.string.sn_book_tabke))
        }
    }

    override fun navigateToProductListDetails(store: Store) {
        homeActivityInterface.navigateToProductListDetails(store)
    }

    override fun navigateToParking() {
        presenter.openParking()
    }

    override fun navigateToStoreMap() {
        navigationInterface.showStoreOnMap(true, presenter.store)
    }

    override fun onMenuItemClicked() {
        // Opens the menu photos at index 0; does nothing when there are no zomato menu photos.
        presenter.store.zomato?.menuPhotos?.let { navigationInterface.showHorizontalGalleryFragment(it, 0) }
    }

    override fun onReadMoreClicked(description: String) {
        StoreDescriptionSheet().apply {
            arguments = Bundle().apply { putString("KEY_WHATSAPP_LINK", description) }
        }.show(childFragmentManager, StoreDescriptionSheet::class.java.name)
    }

    override fun offerItemClick(offer: Offer, offerPosition: Int) {
        homeActivityInterface.openEventDetails(offer)
    }

    override fun onImageClicked(imageUrl: String) {
        FullscreenImageActivity.launch(this, imageUrl)
    }

    override fun onVideoClicked(video: String) {
        homeActivityInterface.showYoutubeVide(video)
    }

    /**
     * Opens the product's URL in a web view titled with the product title; does nothing when the
     * URL is null.
     */
    override fun onEntertainmentStoreClicked(entertainmen: Product, position: Int) {
        entertainmen.url?.let { navigationInterface.showWebView(it, entertainmen.title, getString(R.string.sn_store_details)) }
    }

    override fun onConnectNowDigitalConciergeClicked(deepLink: String) {
        homeActivityInterface.navigateToDeepLink(deepLink, "")
    }

    /**
     * The map is copied into a HashMap because putSerializable needs a Serializable, and the Map
     * interface is not one.
     */
    override fun onOpeningHoursClick(openingHours: Map<String, String>) {
        OpeningHoursSheet().apply {
            arguments = Bundle().apply { putSerializable("KEY_OPENING_TIME", HashMap(openingHours)) }
        }.show(childFragmentManager, OpeningHoursSheet::class.java.name)
    }

    override fun onViewStoreProductsClicked() {
        homeActivityInterface.navigateToProductListDetails(presenter.store)
    }

    override fun onSMBUProductClicked(productData: ProductData) {
        // The presenter hears of the click before navigation, and the product id is passed as a
        // string.
        presenter.onProductClicked(productData)
        homeActivityInterface.navigateToProductDetails(productData.id.toString())
    }

    override fun onSMBUProductWishListClicked(productData: ProductData) {
        // The progress stays shown until onSMBUProductWishlistStatusUpdate or onSMBUError hides
        // it.
        showProgress()
        presenter.onProductWishListClicked(productData)
    }

    companion object {
        /**
         * Stores the store under "KEY_STORE", the key that onCreate reads back.
         */
        fun newInstance(store: Store): NewStoreDetailFragment = NewStoreDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("KEY_STORE", store) }
        }
    }
}
