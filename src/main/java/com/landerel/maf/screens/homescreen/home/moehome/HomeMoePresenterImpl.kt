package com.landerel.maf.screens.homescreen.home.moehome

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.holder.consumer.PresenterContract
import app.home.fragment.HomeMoeView
import app.home.fragment.HomePageAdapter
import app.home.feed.EmptySection
import app.home.feed.EventOffer
import app.home.feed.HomeContentEntry
import app.home.feed.HomeItem
import app.home.feed.TitledSection
import app.injection.AppState
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.HomeContainerSchema
import app.home.fragment.ProgressHideErrorCallback
import app.home.fragment.ProductsTrackingCallback
import app.home.fragment.GuestSessionCallback
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.common.CustomApplication
import app.di.component.AppComponent
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade
import smbu.client.CalneDexWorker
import smbu.client.SdkHolder
import timber.log.Timber

/**
 * Builds the home feed from the active mall's home content (AppState.homeContainer, loaded by the
 * splash): what's happening (events and offers), shop at the mall, entertainment, dining (with the
 * mall's categories) and services. A section whose list is empty is left out. The carousel items,
 * ordered by their carousel order, go to the header slider.
 */
class HomeMoePresenterImpl(private val context: Context, val view: HomeMoeView) : PresenterContract {

    private var ready = false

    /** The shop's newest products, shown as the feed's "new in" row once loaded. */
    var newIn: List<ProductData>? = null

    /** The tracking of the "new in" products (ProductsTrackingCallback stores it). */
    var productsTracking: ProductsTracking? = null

    private val disposables = CompositeDisposable()

    override fun isReady() = ready

    /** The screen is gone: its requests end with it, and any started later ends at once. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = disposables.dispose()

    /** Keeps the shop's guest session (GuestSessionCallback). */
    val preferencesManager: AppPreferencesManager
        get() = (context.applicationContext as CustomApplication).appComponent().preferencesManager.get()

    /** Loads the "new in" products again, e.g. once the guest session exists. */
    fun refresh() = loadNewIn()

    /**
     * Shows the feed of the current home content; when none is loaded, loads it first (reload).
     */
    fun refreshList() {
        if (AppState.homeContainer == null) return reload()
        AppState.homeContainer?.let {
            view.notifyFeedItemsSuccess(feedItems(it))
            view.notifyShoppingItems(shoppingItems(it))
            it.getUsp()?.data?.takeIf { usp -> usp.isNotEmpty() }?.let { usp -> view.showUspData(ArrayList(usp)) }
            val carousel = it.getAllCarouselSortedAscending()
            if (carousel.isEmpty()) view.hideHeaderSlider() else view.showHeaderSlider(carousel)
        }
        ready = true
        view.hideLoading()
        loadNewIn()
    }

    /**
     * Loads the active mall's home content again (GET /malls/{id}/home) and shows it; when that fails, the feed
     * is one retry row (HomeRetryClickListener).
     */
    fun reload() {
        view.showProgress()
        AppComponent.getApi((context.applicationContext as CustomApplication).appComponent()).getHome(AppState.ACTIVE_MALL.id, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AppState.homeContainer = it
                AppState.events.accept(it.getEvents())
                AppState.offers.accept(it.getOffers())
                view.hideProgress()
                refreshList()
            }, {
                Timber.e(it)
                view.hideProgress()
                view.notifyFeedItemsSuccess(arrayListOf(HomePageAdapter.RetryItem()))
            })
            .addTo(disposables)
    }

    fun isLoggedIn() = (context.applicationContext as CustomApplication).appComponent().authenticationManager.get().isLoggedIn()

    /**
     * Loads the first page of the shop's products (smbu/v5/product) for the "new in" row, starting a
     * guest shop session when nobody has one, and shows the feed again with them.
     */
    private fun loadNewIn() {
        CalneDexWorker.ensureInitialized()
        if (SdkHolder.clientId.isNullOrBlank() && SdkHolder.sessionId.isNullOrBlank()) {
            ApiFacade.createSession(GuestSessionCallback(this, true))
            return
        }
        ApiFacade.getProducts(ProductRequest(page = 1, limit = 12))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                newIn = list.data?.items
                AppState.homeContainer?.let { view.notifyFeedItemsSuccess(feedItems(it)) }
                newIn?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() }?.let { ids ->
                    ApiFacade.getProductsTracking(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ ProductsTrackingCallback(this).invoke(it) }, { Timber.e(it) }).addTo(disposables)
                }
            }, { Timber.e(it) })
            .addTo(disposables)
    }

    /** Puts one of the product in the bag (smbu/v1/cart); the bag count then follows. */
    fun addToCart(product: ProductData) {
        ApiFacade.addToCart(CartRequest(product.id.toString(), 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cart ->
                view.hideProgress()
                view.getSMBUCartCount(cart.data?.stores?.sumOf { it.items?.size ?: 0 })
            }, ProgressHideErrorCallback(this))
            .addTo(disposables)
    }

    /** Adds the product to the signed-in user's wishlist (POST smbu/v1/wishlist). */
    fun addToWishlist(product: ProductData) {
        ApiFacade.previewCart(CartRequest(product.id.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                product.inWishlist = true
                view.onSMBUProductWishlistStatusUpdate(product, true)
            }, ProgressHideErrorCallback(this))
            .addTo(disposables)
    }

    fun removeFromWishlist(product: ProductData) {
        ApiFacade.deleteFromWishlist(product.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                product.inWishlist = false
                view.onSMBUProductWishlistStatusUpdate(product, true)
            }, ProgressHideErrorCallback(this))
            .addTo(disposables)
    }

    /**
     * The top bar's contact button: shows the mall's contact numbers.
     */
    fun onContactUsClicked() = view.showContactDialog()

    fun feedItems(home: HomeContainerSchema): ArrayList<HomeItem> {
        val items = ArrayList<HomeItem>()
        val happening = ArrayList<EventOffer<*>>(home.getEvents() + home.getOffers())
        if (happening.isNotEmpty()) {
            items.add(Title(context.getString(R.string.home_whats_happening)))
            items.add(HomePageAdapter.EventsItem(happening))
        }
        val shopping = home.getShoppingCarousel()
        if (shopping.isNotEmpty()) {
            items.add(ExploreHeader())
            items.add(HomePageAdapter.ExploreItem(shopping))
        }
        val onlineShops = home.getCalneDexShops()
        if (onlineShops.isNotEmpty()) {
            items.add(Title(context.getString(R.string.home_shop_online_title)))
            items.add(HomePageAdapter.ShopItem(onlineShops))
        }
        newIn?.takeIf { it.isNotEmpty() }?.let {
            items.add(Title(context.getString(R.string.shopproduct_new_in)))
            items.add(HomePageAdapter.NewInItem(it))
        }
        val entertainment = home.getEntertainmentCarousel()
        if (entertainment.isNotEmpty()) {
            items.add(Title(context.getString(R.string.entertainment)))
            items.add(HomePageAdapter.EntertainmentItem(entertainment))
        }
        val dining = home.getDiningList()
        if (dining.isNotEmpty()) {
            items.add(Title(context.getString(R.string.dining)))
            items.add(HomePageAdapter.DiningItem(dining, home.getCategories()))
        }
        val categories = home.getCategories()
        if (categories.isNotEmpty()) {
            items.add(Title(context.getString(R.string.categories_fragment_title)))
            items.addAll(categories)
        }
        val services = ArrayList<HomeContentEntry>(home.getExplore())
        if (services.isNotEmpty()) {
            items.add(Title(context.getString(R.string.home_services)))
            items.add(HomePageAdapter.ServicesItem(services))
        }
        return items
    }

    /**
     * The shop-online, trends and online-shop (explore the shop) rows of the feed's own adapter; a row whose list is empty is left out.
     */
    fun shoppingItems(home: HomeContainerSchema): ArrayList<HomeItem> {
        val items = ArrayList<HomeItem>()
        home.getOnlineShops().takeIf { it.isNotEmpty() }?.let { items.add(app.home.feed.HomePageAdapter.ShoppingOnlineItem(it)) }
        home.getTrends().takeIf { it.isNotEmpty() }?.let { items.add(app.home.feed.HomePageAdapter.TrendsItem(it)) }
        home.getCalneDexShops().takeIf { it.isNotEmpty() }?.let { items.add(app.home.feed.HomePageAdapter.CalneDexItem(it)) }
        return items
    }

    class Title(override val title: String) : TitledSection {
        override val itemType: Int
            get() = HomePageAdapter.TITLE_CELL_TYPE
    }

    class ExploreHeader : EmptySection {
        override val itemType: Int
            get() = HomePageAdapter.EXPLORE_HEADER_CELL_TYPE
    }
}
