package app.store.detail2

import app.data.favorites.FavoriteRepository
import app.data.stores.mapping.StoreRepository
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.ui.util.buildMapUri
import app.ui.util.toArrayList
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import com.landerel.maf.data.network.requests.FavoriteRequest
import com.landerel.maf.data.network.schemas.MediaImageSlider
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.stores.StoreExtendedProperties
import com.landerel.maf.screens.store.newstoredetail.NewStoreDetailView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade
import smbu.client.SdkHolder
import java.util.Locale

/**
 * Presenter of the new-style store details page (NewStoreDetailFragment): holds the store, fetches it again with
 * its offers and experiences, loads the products its shop unit sells online, builds the page's rows
 * (NewStoreDetailAdapter.ListItem) from them and runs the favourite and wishlist actions.
 */
class StoreDetailPresenter(
    private val storeUseCase: StoreRepository,
    private val favoritesUseCase: FavoriteRepository
) : BasePresenter2<NewStoreDetailView>(), NewStoreDetailPresenter {

    /**
     * Kind of page the new store details screen shows for a store.
     */
    enum class PageType {
        STORE,
        STORE_WITH_ONLINE_SHOPPING_PRODUCTS,
        RESTAURANT_WITH_BOOKING,
        CINEMA,
        BOOKABLE_TICKETS,
        STORE_OF_THE_FUTURE
    }

    /**
     * The store shown, set by bindStore; reading it before that throws.
     */
    @get:JvmName("heldStore")
    @set:JvmName("holdStore")
    lateinit var store: Store

    /**
     * The products the store's shop unit sells online, once loaded (ProductsLoadedAction).
     */
    var smbuProducts: List<ProductData>? = null

    private var extendedProperties: StoreExtendedProperties? = null

    private var productsTracking: List<ProductTracking>? = null

    private val items = ArrayList<NewStoreDetailAdapter.ListItem<*>>()

    override fun getStore(): Store? = if (this::store.isInitialized) store else null

    override fun setStore(store: Store?) {
        store?.let { this.store = it }
    }

    override fun bindStore(store: Store) {
        this.store = store
        loadStoreDetails()
    }

    override fun getSectionAdapter(): PageType? = getStore()?.getNewStoreType()

    override fun getAdapterItems(): ArrayList<NewStoreDetailAdapter.ListItem<*>> = items

    /**
     * Fetches the store again with its offers and experiences, then rebuilds the rows.
     */
    override fun refreshStore() {
        view?.showProgress()
        storeUseCase.getStoreExtendedProperties(AppState.activeMall.id, store.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ properties ->
                // The favourite state set on this page stays with the fetched store.
                properties.store.isFavorite = properties.store.isFavorite || store.isFavorite
                store = properties.store
                extendedProperties = properties
                loadStoreDetails()
                view?.notifyStoreUpdate(store)
                view?.hideProgress()
            }, { error ->
                error.printStackTrace()
                view?.hideProgress()
                view?.showError()
            })
            .addTo(compositeDisposable)
    }

    override fun onRefresh() {
        refreshStore()
    }

    override fun onStoreInfoClicked() {
        refreshStore()
    }

    /**
     * Loads the products of the store's shop unit; a store with no shop unit has none to load.
     */
    override fun loadProducts() {
        val unitId = store.calneDexInfo?.unitId ?: return
        view?.showProgress()
        Single.defer { ApiFacade.getProducts(ProductRequest(storeId = unitId, page = 1, limit = 20)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductsLoadedAction(this)::invoke, ProductsErrorAction(this)::invoke)
            .addTo(compositeDisposable)
    }

    /**
     * Builds the rows from the store, its extended properties and its products, in page order; a row is added
     * only when the store has its data.
     */
    override fun loadStoreDetails() {
        items.clear()
        store.storeGallery?.mapNotNull { it.imagePath }?.takeIf { it.isNotEmpty() }?.let { images ->
            items.add(NewStoreDetailAdapter.ImageSliderItem(images.map { MediaImageSlider(it) }.toArrayList()))
        }
        items.add(NewStoreDetailAdapter.TitleItem(store.getStoreName()))
        val today = store.openingHours
        store.openingTimes?.takeIf { today.contains("-") || today.contains("\u2013") }?.let { week ->
            val open = try {
                store.isCurrentTimeOnRange()
            } catch (e: Exception) {
                false
            }
            items.add(NewStoreDetailAdapter.StoreStatusItem(week, today, open))
        }
        store.storeDescription?.takeIf { it.isNotBlank() }?.let { items.add(NewStoreDetailAdapter.DescriptionItem(it)) }
        store.floor?.let { items.add(NewStoreDetailAdapter.StoreNavigateItem(it)) }
        store.parkingDetails?.let { items.add(NewStoreDetailAdapter.StoreParkingItem(store.entrance, it)) }
        store.zomato?.let { zomato ->
            items.add(NewStoreDetailAdapter.ZomatoItem(zomato))
            zomato.menuPhotos?.takeIf { it.isNotEmpty() }?.let { items.add(NewStoreDetailAdapter.StoreFoodDrinkItem(it.toList())) }
        }
        extendedProperties?.let { properties ->
            if (!properties.offers.isNullOrEmpty()) items.add(NewStoreDetailAdapter.OffersItem(properties))
            if (!properties.products.isNullOrEmpty()) items.add(NewStoreDetailAdapter.EntertainmentItem(properties))
        }
        store.storeVideos?.firstOrNull { it.youtubeLink != null }?.let { video ->
            items.add(NewStoreDetailAdapter.VideoItem(video.youtubeLink!!, video.imagePosterPath ?: ""))
        }
        store.commonData?.data?.digitalConciergeSection?.let { items.add(NewStoreDetailAdapter.DigitalConciergeItem(it)) }
        smbuProducts?.takeIf { it.isNotEmpty() }?.let {
            items.add(NewStoreDetailAdapter.CalneDexStoreProducts(it, null, store.getStoreName()))
        }
    }

    override fun getProductTracking(product: Long?): ProductTracking =
        productsTracking?.firstOrNull { it.id == product } ?: ProductTracking(id = product)

    override fun onProductClicked(product: ProductData) {
        view?.logCalneDexStoreProducts(listOf(getProductTracking(product.id)))
    }

    override fun onProductWishListClicked(product: ProductData) {
        val request = if (product.inWishlist == true) {
            Single.defer { ApiFacade.deleteFromWishlist(product.id.toString()) }.map { false }
        } else {
            Single.defer {
                SdkHolder.checkSession()
                SdkHolder.moduleContainer.productUseCase.apiRepository.apiService
                    .addToWishlist(CartRequest(productId = product.id.toString(), quantity = 1))
            }.map { true }
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ inWishlist ->
                product.inWishlist = inWishlist
                view?.onSMBUProductWishlistStatusUpdate(product, true)
            }, { view?.onSMBUError(it) })
            .addTo(compositeDisposable)
    }

    /**
     * Toggles the store's favourite state (run after the authentication check): the view shows the new state at
     * once and goes back to the old one when the request fails.
     */
    fun toggleFavorite() {
        val request = FavoriteRequest()
        request.favoriteId = store.id
        request.favoriteType = "STORE".lowercase(Locale.getDefault())
        if (store.isFavorite) {
            view?.notifyFavoriteView(false)
            favoritesUseCase.removeFavorite(AppState.activeMall.id, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StoreFavoriteAction(this)) { error ->
                    error.printStackTrace()
                    view?.notifyFavoriteView(true)
                }
                .addTo(compositeDisposable)
        } else {
            view?.notifyFavoriteView(true)
            favoritesUseCase.addFavorite(AppState.activeMall.id, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ store.isFavorite = true }, { error ->
                    error.printStackTrace()
                    view?.notifyFavoriteView(false)
                })
                .addTo(compositeDisposable)
        }
    }

    fun openParking() {
        view?.openMallMap(buildMapUri())
    }

    override fun destroy() {
        super.destroy()
        compositeDisposable.clear()
    }

    companion object {
        /**
         * The view the presenter's actions report to; they run only while it is attached.
         */
        @JvmStatic
        fun viewOf(owner: StoreDetailPresenter): NewStoreDetailView = owner.view!!
    }
}
