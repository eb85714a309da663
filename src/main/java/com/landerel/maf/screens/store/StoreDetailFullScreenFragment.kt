/*
 * Shows one store's details as a RecyclerView list and acts as the MVP view for
 * StoreDetailPresenter. onCreate reads the Store from the fragment arguments and hands it to the
 * presenter. onViewCreated wires the list and buttons, then asks the presenter to load details,
 * content and, when the CalneDex flag is on, products. The presenter answers through callbacks
 * such as notifyStoreUpdate, which replace the adapter's items. Adapter clicks go either to the
 * presenter or to two navigators captured in onAttach: the parent fragment (Navigator) and the
 * host activity (NavigationRouter). The wishlistItem field blocks repeated wishlist taps while a
 * request is pending.
 */
package com.landerel.maf.screens.store

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager

import app.di.component.AppComponent
import com.belongi.citycenter.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceWishlist
import com.dranotix.malls.commons.analytics.data.model.ecommerce.ItemFromList
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.stores.StoreVideo
import com.landerel.maf.screens.common.FullscreenImageActivity
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.offers.OffersListFragment

import app.events.adapter.EventListItems.EventItemWithDetails
import app.home.NavigationRouter
import app.navigation.Navigator
import app.store.detail.PresenterActionInvoker
import app.store.detail.StoreDetailAdapter
import app.store.detail.StoreDetailPresenter
import app.rx.callbacks.TicketAdapter
import app.trends.productdetails.sheet.TrendsProductDetailsSheet
import app.snackbar.SnackBarManager
import com.shop.core.online.mapping.isInWishlist
import com.shop.core.online.mapping.toEcommerceItem
import com.shop.core.online.mapping.toEcommerceItems
import com.shop.ui.dialogs.showConfirmDialog
import app.ui.util.openUriOrMarket
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone

import kotlinx.android.synthetic.main.fragment_store_detail.*
import kotlinx.android.synthetic.main.fragment_store_detail.view.*

import java.util.ArrayList

open class StoreDetailFullScreenFragment : BaseMvpFragment<StoreDetailView, StoreDetailPresenter>(),
    StoreDetailView, StoreDetailAdapter.StoreDetailListener, OffersListFragment.FragmentInterface {

    /**
     * Created once per fragment instance, so its items outlive a destroyed view; initViews
     * attaches it to each new RecyclerView.
     */
    private val adapter: StoreDetailAdapter = StoreDetailAdapter()

    /**
     * Product whose wishlist change is pending. A repeat tap on an equal product is ignored until
     * this is reset by a status update, an error, or a declined or cancelled dialog.
     */
    private var wishlistItem: ProductData? = null

    /**
     * Assigned in onAttach from the parent fragment. Using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationInterface: Navigator

    /**
     * Assigned in onAttach from the host activity context.
     */
    private lateinit var homeActivityInterface: NavigationRouter

    override fun onSMBUError(throwable: Throwable) {
        displayError(throwable)
        hideProgress()
        // Clearing the pending item lets the user retry the same product after a failed wishlist
        // request.
        wishlistItem = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set by the time the base
        // class's onCreate runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        component.inject(this)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        super.onCreate(savedInstanceState)
        // Requires the "KEY_STORE" parcelable that newInstance puts in the arguments. If the
        // arguments or that entry are missing, the !! operators throw.
        presenter.showStore(arguments!!.getParcelable<Store>("KEY_STORE")!!)
        // The flag is read once per fragment creation and is not refreshed while the fragment
        // lives.
        adapter.showStoreStatus =
            remoteConfigManager.isFlagEnabled("store_details_status_visibility")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_store_detail, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before any load starts, so presenter callbacks find the
        // list ready.
        initViews()
        presenter.loadStoreDetails()
        presenter.loadStoreContent()

        if (remoteConfigManager.isCalneDexEnabled()) {
            presenter.loadStoreProducts()
        }
    }

    override val firebaseScreenName: Int? = R.string.sn_store_details
    /**
     * A true isFavorite logs the remove action and a false one logs the add action.
     */
    override fun logFavoriteEvent(isFavorite: Boolean) {
        analyticsManager.trackEvent(
            "favorite",
            getString(R.string.sn_store_details),
            getString(if (isFavorite) R.string.action_remove_favorite_item else R.string.action_add_favorite_item)
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement Navigator and the host context must implement
        // NavigationRouter, otherwise these casts throw ClassCastException.
        navigationInterface = parentFragment!! as Navigator
        homeActivityInterface = context as NavigationRouter
        adapter.listener = this
    }

    override fun onProductsClicked(c4Product: Boolean) {
        presenter.onProductsClicked(c4Product)
    }

    override fun onOfferClicked() {
        showOffersPage()
    }

    override fun onMoreBrandClicked() {
        presenter.onMoreBrandClicked()
    }

    override fun onBrandClicked(id: String) {
        presenter.onBrandClicked(id)
    }

    override fun onViewStoreProductsClicked() {
        homeActivityInterface.navigateToProductListDetails(presenter.getStore())
    }

    override fun onBrowseTrendsClicked() {
        presenter.onBrowseTrendsClicked()
        sendAnalyticsEvent(R.string.event_action_view_full_collection)
    }

    override fun onTrendsProductClicked(product: StoreProduct) {
        presenter.onTrendsProductClicked(product)
        sendAnalyticsEvent(R.string.event_action_open_trends_product)
    }

    override fun onGalleryImageClicked(image: String) {
        FullscreenImageActivity.launch(parentFragment!!, image)
    }

    override fun onGalleryMoreImagesClicked() {
        navigationInterface.showStoreGallery(presenter.getStore(), getString(R.string.label_store_details_gallery))
    }

    override fun onVideoClicked(video: StoreVideo) {
        // Videos without a YouTube link are ignored.
        video.youtubeLink?.let { homeActivityInterface.showYoutubeVide(it) }
    }

    override fun onMenuItemClicked(imageIndex: Int?) {
        with(presenter.getStore()) {
            // Assumes the store has zomato data with menu photos; the !! operators throw if either
            // is missing.
            val zomato = zomato!!
            navigationInterface.showHorizontalGalleryFragment(zomato.menuPhotos!!, imageIndex)
        }
    }

    override fun onProductDetailsClicked(productData: ProductData) {
        homeActivityInterface.navigateToProductDetails(productData.id.toString())
        // Navigation happens in every case, but the select-item event is sent only when the
        // presenter has tracking data for this id. With unitId "42" the list id becomes
        // "store_shoponline_42".
        presenter.getProductTracking(productData.id)?.run {
            ecommerceAnalyticsManager.trackSelectItem(
                ItemFromList("StoreOnlineProducts_${presenter.getStore().getStoreName()}",
                    "store_shoponline_${presenter.getStore().calneDexInfo?.unitId}",
                    arrayListOf(toEcommerceItem())
                )
            )
        }
    }

    override fun onSMBUProductWishListClicked(productData: ProductData) {
        // Equality is checked with equals, so a repeated tap on the pending product is dropped.
        if (wishlistItem == productData) return

        wishlistItem = productData

        // Removal needs confirmation first, while adding is sent at once. The progress shown after
        // each request is hidden in onSMBUProductWishlistStatusUpdate or onSMBUError.
        if (productData.isInWishlist()) {
            requireActivity().showConfirmDialog(
                message = getString(R.string.calnedex_remove_from_wishlist_confirmation_message),
                positiveButtonText = getString(R.string.calnedex_remove_from_wishlist_yes),
                negativeButtonText = getString(R.string.calnedex_remove_from_wishlist_no),
                onPositiveClick = DialogInterface.OnClickListener { dialog, _ ->
                    presenter.removeFromWishlist(productData)
                    dialog.dismiss()
                    showProgress()
                },
                onNegativeClick = DialogInterface.OnClickListener { dialog, _ ->
                    wishlistItem = null
                    dialog.dismiss()
                },
                onCancel = DialogInterface.OnDismissListener {
                    wishlistItem = null
                }
            )
        } else {
            presenter.addToWishlist(productData)
            showProgress()
        }
    }

    override fun onSMBUProductWishlistStatusUpdate(
        productData: ProductData,
        mustShowingSnackBar: Boolean
    ) {
        with(adapter) {
            // Only the first StoreProductsItem is searched for the product. Both the [0] access
            // and first{} throw if there is no such item or no matching id.
            val tmpProducts = items.filterIsInstance<StoreDetailAdapter.StoreProductsItem>()
            tmpProducts[0].items.first { it.id == productData.id }.inWishlist = productData.inWishlist
            // Rebinds only the row of the last StoreProductsItem. With a single products row this
            // is the same row that was just updated.
            notifyItemChanged(items.indexOf(items.filterIsInstance<StoreDetailAdapter.StoreProductsItem>().last()))
            hideProgress()
            wishlistItem = null

            // Only additions are logged as analytics events; removals just update the list and the
            // optional snackbar.
            if (productData.inWishlist == true)
                logAddToWishlistEvent(productData)

            if (mustShowingSnackBar) showItemWishlistSnackBar(productData)
        }
    }

    override fun onOpenWhatsAppClicked(
        whatsAppLink: String,
        title: String?,
        description: String?
    ) {
        homeActivityInterface.navigateToChatWithUs(whatsAppLink, title, description)
    }

    override fun onPdfCataloguesClicked(catalogues: ArrayList<String>) {
        navigationInterface.openPdfCataloguesFragment(catalogues)
    }

    override fun onCallClicked(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    private fun initViews() {
        recyclerView?.layoutManager = LinearLayoutManager(fragmentContext)
        recyclerView?.adapter = adapter
        // Refreshes the list for a recreated view when the adapter already holds items.
        adapter.notifyDataSetChanged()
        buttonGoBack?.setOnClickListener {
            activity!!.onBackPressed()
        }
        buttonNavigateToStore?.setOnClickListener {
            showStoreOnMap()
        }
        buttonNavigate?.setOnClickListener {
            presenter.onNavigateClicked()
        }
        buttonBookTable?.setOnClickListener {
            presenter.onBookTableClicked()
        }
        imageFavorite?.setVisibleOrGone(remoteConfigManager.isLoginEnabled())
        imageFavorite?.setOnSafeClickListener {
            // The favorite toggle runs only after the host activity checks authentication, with a
            // PresenterActionInvoker wrapping this fragment.
            homeActivityInterface.checkAuthentication(PresenterActionInvoker(this)) }
        buttonNavigateToStore?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())
    }

    override fun openMallMap(uri: Uri) {
        fragmentContext.openUriOrMarket(uri)
    }

    override fun notifyStoreUpdate() {
        with(adapter) {
            // Items are replaced wholesale from the presenter's current store details, then the
            // favorite icon is synced with the store.
            items = presenter.getStoreDetails()
            notifyDataSetChanged()
        }
        notifyFavoriteView(presenter.getStore().isFavorite)
    }

    override fun notifyFavoriteView(isFavorite: Boolean) {
        // Looks up the view at call time, so nothing happens once the view is destroyed.
        view?.findViewById<AppCompatImageView>(R.id.imageFavorite)
            ?.setImageResource(if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty)
    }

    override fun logCalneDexStoreProducts(items: List<ProductTracking>) {
        ecommerceAnalyticsManager.trackViewItemList(
            ItemFromList("StoreOnlineProducts_${presenter.getStore().getStoreName()}",
                "store_shoponline_${presenter.getStore().calneDexInfo?.unitId}",
                items.toEcommerceItems()
            )
        )
    }

    override fun showStoreOnMap() {
        createNavigateToStoreTealiumEvent()
        navigationInterface.showStoreOnMap(navigate = true, store = presenter.getStore())
    }

    override fun showFavoriteUpdateResult(isFavorite: Boolean) {
        // Feedback is shown only when the store becomes a favorite.
        if (!isFavorite) return
        with(Toast(context)) {
            val inflater = LayoutInflater.from(context)

            val layout = inflater.inflate(
                R.layout.layout_custom_toast,
                view?.findViewById<ViewGroup>(R.id.custom_toast_container)
            )

            duration = Toast.LENGTH_SHORT
            // The toast sits 140 pixels above the bottom edge.
            setGravity(Gravity.BOTTOM, 0, 140)

            layout.findViewById<TextView>(R.id.toastText)?.text =
                getString(R.string.msg_add_to_fav_success_toast)

            view = layout

            show()
        }
    }

    /**
     * Hides the single navigate button and shows the action row. Navigation and the spacer appear
     * only when navigation is enabled.
     */
    override fun prepareForBookingOption() {
        buttonNavigateToStore?.visibility = View.GONE
        layoutStoreActions?.visibility = View.VISIBLE
        layoutStoreActions?.buttonBookTable?.text = getText(R.string.book_a_table)
        buttonNavigate?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())
        viewSpace?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())
    }

    override fun prepareForBookableTickets() {
        buttonNavigateToStore?.visibility = View.GONE
        layoutStoreActions?.visibility = View.VISIBLE
        // Same layout as prepareForBookingOption; only the button label differs.
        layoutStoreActions?.buttonBookTable?.text = getText(R.string.book_a_ticket)
        buttonNavigate?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())
        viewSpace?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())
    }

    override fun navigateToStore(item: EventItemWithDetails) {
    }

    override fun navigateToStore(store: Store) {
        store?.let { navigationInterface.showStoreDetailPage(it, null) }
    }

    override fun navigateToProductsList(storeName: String, storeId: String, c4Product: Boolean) {
        navigationInterface.showProductsListContainer(storeName, storeId, c4Product)
    }

    override fun navigateToTrendsProductDetails(product: StoreProduct, storeName: String) {
        // The sheet gets the product and the store name through these argument keys and is shown
        // as a child of this fragment.
        TrendsProductDetailsSheet().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_CAR_PLATE", product)
                putString("KEY_STORE_NAME", storeName)
            }
        }.show(childFragmentManager, "")
    }

    override fun navigateToCategoryDetails(category: Category) {
        category?.let {
            navigationInterface.showCategoryDetails(it)
        }
    }

    override fun navigateToBrowseTrends(store: Store) {
        navigationInterface.navigateToTrendsProductsList(store.getStoreName(), store.id)
    }

    override fun navigateToParking() {
        presenter.openParking()
    }

    override fun navigateToTicketList(
        cinemaId: String,
        relay: com.jakewharton.rxrelay2.BehaviorRelay<ArrayList<TicketAdapter.TicketItem>>
    ) {
        navigationInterface.showTickets(cinemaId.orEmpty(),
            relay,
            presenter.getStore(),
        )
    }

    override fun navigateToMovieList(movies: io.reactivex.Observable<ArrayList<MovieGroupedByDate>>, store: Store) {
        navigationInterface.showMovies(movies, store)
    }

    override fun navigateToBookATable() {
        // Assumes the store has zomato data with a booking URL; the !! throws otherwise.
        navigationInterface.showWebView(
            presenter.getStore().zomato?.bookUrl!!,
            getString(R.string.book_a_table),
            getString(R.string.sn_book_tabke)
        )
    }

    private fun createNavigateToStoreTealiumEvent() {
        // Source and destination both describe the current store.
        val payload = mapOf(
            "destination_store_name" to presenter.getStore().getStoreName(),
            "destination_store_id" to presenter.getStore().id,
            "source_store_id" to presenter.getStore().id,
            "source_store_name" to presenter.getStore().getStoreName(),
            "tealium_event" to "navigate_to_store",
            "event_action" to "navigate_to_store"
        )

        analyticsManager.sendTealiumEvent(
            "navigate_to_store",
            payload
        )
    }

    private fun logAddToWishlistEvent(productData: ProductData?) {
        presenter.getProductTracking(productData?.id)?.run {
            val wishlist = EcommerceWishlist(arrayListOf(toEcommerceItem()))
            // The discounted price is reported when there is one, otherwise the regular price
            wishlist.value = discount?.price.takeIf { (it ?: 0.0) > 0.0 } ?: price
            ecommerceAnalyticsManager.trackAddToWishlist(wishlist)
        }
    }

    private fun sendAnalyticsEvent(@StringRes eventAction: Int) {
        analyticsManager.trackEvent(
            "trends",
            getString(R.string.sn_store_details),
            getString(eventAction)
        )
    }

    private fun showItemWishlistSnackBar(item: ProductData) {
        val snackBar = view?.findViewById<FrameLayout>(R.id.layoutRootStoreDetails)?.let {
            // The snackbar is attached to the root store layout and is not built if that view is
            // missing.
            with(SnackBarManager.make(it, 3000)) {
                setActionText(
                    if (item.inWishlist == true) getString(R.string.calnedex_item_added_to_wishlist) else getString(
                        R.string.calnedex_item_removed_from_wishlist
                    ))
                setMessage(item.image)
                setIcon(R.drawable.ic_wishlist)
                this
            }
        }
        // Moves the snackbar to the top of the frame and makes it fade in instead of sliding.
        snackBar?.view?.layoutParams =
            (snackBar?.view?.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.TOP
            }
        snackBar?.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        snackBar?.show()
    }

    private fun showOffersPage() {
        // The offers list is added on top of the details in layoutFragmentContainer, without
        // replacing them or using the back stack, and it slides in from the right.
        val transaction = childFragmentManager.beginTransaction()
        val offersFragment =
            OffersListFragment.newInstance(presenter.getStore(), presenter.offers, null)
        offersFragment.enterTransition = Slide(Gravity.RIGHT)
        offersFragment.exitTransition = Slide(Gravity.RIGHT)
        transaction.add(R.id.layoutFragmentContainer, offersFragment).apply {
            // Committing with state loss allowed avoids an exception after state is saved, but the
            // transaction is not kept if state is restored.
            commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Puts the store under "KEY_STORE", which onCreate reads.
         */
        fun newInstance(store: Store): StoreDetailFullScreenFragment = StoreDetailFullScreenFragment().apply {
            arguments = Bundle().apply { putParcelable("KEY_STORE", store) }
        }
    }

}
