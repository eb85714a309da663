/*
 * Drives the store detail screen from a held Store: showStore sets it, loadStoreContent fetches it
 * again with offers, similar brands and trends products, and loadStoreProducts pages in its
 * CalneDex products with their tracking data. Each load ends in showContent, which rebuilds items
 * from all held data and tells the view to redraw. Almost every method reads store, so showStore
 * with a non-null store has to run first. Subscriptions go into compositeDisposable, which
 * clearSubscriptions empties.
 */
package app.store.detail

import app.data.favorites.FavoriteRepository
import app.data.list.mapping.MovieRepository
import app.data.stores.mapping.StoreRepository
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.rx.callbacks.TicketAdapter
import app.ui.util.buildMapUri
import app.ui.util.toArrayList
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.data.network.requests.FavoriteRequest
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.SimilarBrands
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.store.StoreDetailView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade
import smbu.client.SdkHolder
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Store details screen: holds the store, builds the StoreDetailAdapter rows from it and from the
 * extended properties (offers, similar brands, trends products) and the store's online products,
 * and runs the favourite, wishlist and booking actions.
 */
class StoreDetailPresenter @Inject constructor(
    private val storeUseCase: StoreRepository,
    private val favoritesUseCase: FavoriteRepository,
    private val movieUseCase: MovieRepository
) : BasePresenter2<StoreDetailView>(), StoreDetailContract {

    /**
     * Kind of store; decides the booking actions the screen offers.
     */
    enum class StoreType2 {
        STORE,
        STORE_WITH_PRODUCTS,
        STORE_WITH_ONLINE_SHOPPING_PRODUCTS,
        RESTAURANT_WITH_BOOKING,
        CINEMA,
        BOOKABLE_TICKETS
    }

    /**
     * Set by showStore; reading it before that throws.
     */
    private lateinit var store: Store

    /**
     * Starts with an empty list, so a subscriber to offers gets a value at once; loadStoreContent
     * pushes each fetched list and turns null into an empty list.
     */
    private val offersRelay = BehaviorRelay.createDefault(ArrayList<Offer>())

    override val offers: Observable<ArrayList<Offer>>
        get() = offersRelay

    /**
     * The same instance for the whole life of the presenter: buildItems clears and refills it
     * rather than replacing it, so a reference taken earlier stays current.
     */
    override val items = ArrayList<StoreDetailAdapter.DetailItem<*>>()

    /**
     * Null until loadStoreContent succeeds; buildItems skips the row while it is null or empty.
     */
    private var similarBrands: ArrayList<SimilarBrands>? = null

    private var trendsProducts: ArrayList<StoreProduct>? = null

    /**
     * Grows across pages: page 1 replaces it and later pages append to it.
     */
    private var storeProducts: List<ProductData>? = null

    /**
     * Next CalneDex page to fetch; only onLoadMoreClicked raises it, and nothing in this class
     * resets it.
     */
    private var productsPage = 1

    /**
     * Tracking entries for the loaded products, kept page by page in step with storeProducts;
     * getProductTracking searches it.
     */
    private var productsTracking: List<ProductTracking>? = null

    override fun showStore(store: Store?) {
        // A null argument is ignored and leaves any earlier store in place.
        store?.let { this.store = it }
    }

    /**
     * Returns the held store as non-null, narrowing the contract's Store?.
     */
    override fun getStore(): Store = store

    /**
     * Returns the same list instance as items.
     */
    fun getStoreDetails(): ArrayList<StoreDetailAdapter.DetailItem<*>> = items

    /**
     * Shows the rows the held store already has and offers the booking action its type allows.
     */
    fun loadStoreDetails() {
        // Other store types show the content without any booking option.
        when (store.getStoreType()) {
            StoreType2.RESTAURANT_WITH_BOOKING -> view?.prepareForBookingOption()
            StoreType2.CINEMA, StoreType2.BOOKABLE_TICKETS -> view?.prepareForBookableTickets()
            else -> {
            }
        }
        showContent()
    }

    /**
     * Fetches the store again with its offers, similar brands and trends products.
     */
    fun loadStoreContent() {
        showProgress()
        // Uses the active mall id and the held store's id; there is no observeOn here, so the
        // callbacks run on whatever thread the repository emits on.
        storeUseCase.getStoreExtendedProperties(AppState.activeMall.id, store.id)
            .subscribe({ properties ->
                // The fetched store replaces the held one, so later rows and toggles read it.
                store = properties.store
                offersRelay.accept(properties.offers ?: ArrayList())
                similarBrands = properties.similarBrands
                trendsProducts = properties.trendsProducts
                hideProgress()
                showContent()
            }, { error ->
                error.printStackTrace()
                // On failure only progress is hidden: the held data and rows stay as they were and
                // showErrorState is not called.
                hideProgress()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Loads the store's online products and their tracking data from CalneDex.
     */
    fun loadStoreProducts() {
        // A store without a CalneDex unit id loads nothing and its product rows stay as they are.
        val unitId = store.calneDexInfo?.unitId ?: return
        // Captures the page now so the callbacks below work on the page this request was for, even
        // if onLoadMoreClicked raises productsPage in the meantime.
        val page = productsPage
        Single.defer { ApiFacade.getProducts(ProductRequest(storeId = unitId, page = page, limit = 10)) }
            .subscribeOn(Schedulers.io())
            .flatMap { productList ->
                val products = productList.data?.items.orEmpty()
                // For example page 1 with 10 products holds 10, and page 2 with 4 more holds 14.
                storeProducts = if (page > 1) storeProducts.orEmpty() + products else products
                val ids = products.mapNotNull { it.id }
                // An empty page skips the tracking call and passes an empty list on, so the chain
                // still reaches showContent.
                if (ids.isEmpty()) Single.just(emptyList())
                else ApiFacade.getProductsTracking(ids).map { it.data?.products.orEmpty() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tracking ->
                productsTracking = if (page > 1) productsTracking.orEmpty() + tracking else tracking
                // Only non-empty tracking is logged.
                if (tracking.isNotEmpty()) view?.logCalneDexStoreProducts(tracking)
                showContent()
            }, { error ->
                view?.onSMBUError(error)
            })
            .addTo(compositeDisposable)
    }

    fun onViewResumed() {
        // Brings the favourite icon back in line with the held store on resume.
        view?.notifyFavoriteView(store.isFavorite)
    }

    override fun onProductsClicked(c4Product: Boolean) {
        view?.navigateToProductsList(store.getStoreName(), store.id, c4Product)
    }

    override fun onBrandClicked(id: String) {
        // take(1) keeps only the first store emitted, so a source that emits again later still
        // navigates only once.
        storeUseCase.getOrFetchStore(id)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.navigateToStore(it) }, { it.printStackTrace() })
            .addTo(compositeDisposable)
    }

    /**
     * Opens the category of the store, looked up among the loaded categories and their
     * subcategories; does nothing when it is not loaded.
     */
    override fun onMoreBrandClicked() {
        // A store without a category does nothing; ids are compared as strings.
        val categoryId = store.categoryId?.toString() ?: return
        // Categories come from the shared search results: entries of other types are dropped and a
        // null value gives an empty list.
        val categories = AppState.searchResults.value?.filterIsInstance<Category>().orEmpty()
        // Searches just one level of subcategories; the first match wins, and top-level categories
        // are checked before subcategories.
        val category = (categories + categories.flatMap { it.subcategories }).find { it.id == categoryId }
        category?.let { view?.navigateToCategoryDetails(it) }
    }

    override fun onTrendsProductClicked(product: StoreProduct) {
        view?.navigateToTrendsProductDetails(product, store.getStoreName())
    }

    override fun onBrowseTrendsClicked() {
        view?.navigateToBrowseTrends(store)
    }

    /**
     * Linear search by id; a null id matches only an entry whose id is also null, and no tracking
     * loaded gives null.
     */
    override fun getProductTracking(id: Long?): ProductTracking? =
        productsTracking?.firstOrNull { it.id == id }

    override fun onProductWishlistToggled(clickedProduct: ProductData) {
        // Anything other than true, null included, counts as not in the wishlist, so the product
        // gets added.
        if (clickedProduct.inWishlist == true) removeFromWishlist(clickedProduct) else addToWishlist(clickedProduct)
    }

    override fun onProductAdded(clickedProduct: ProductData) {
        // Always adds, whatever inWishlist holds.
        addToWishlist(clickedProduct)
    }

    fun addToWishlist(productData: ProductData) {
        Single.defer {
            // checkSession runs inside defer, so anything it throws reaches the error callback as
            // the stream's error instead of the caller.
            SdkHolder.checkSession()
            SdkHolder.moduleContainer.productUseCase.apiRepository.apiService
                .addToWishlist(CartRequest(productId = productData.id.toString(), quantity = 1))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The product is changed in place, so any row holding the same object sees the new
                // flag.
                productData.inWishlist = true
                view?.onSMBUProductWishlistStatusUpdate(productData, true)
            }, { view?.onSMBUError(it) })
            .addTo(compositeDisposable)
    }

    fun removeFromWishlist(productData: ProductData) {
        Single.defer { ApiFacade.deleteFromWishlist(productData.id.toString()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flag is cleared in place before the view is told.
                productData.inWishlist = false
                view?.onSMBUProductWishlistStatusUpdate(productData, true)
            }, { view?.onSMBUError(it) })
            .addTo(compositeDisposable)
    }

    fun onNavigateClicked() {
        view?.showStoreOnMap()
    }

    /**
     * The booking button: a table for restaurants, the movie list for cinemas, the store's
     * tickets otherwise.
     */
    fun onBookTableClicked() {
        // Any type other than these two, plain stores included, opens the ticket list, built from
        // store.tickets in a relay that already holds that list, or an empty one when tickets is
        // null.
        when (store.getStoreType()) {
            StoreType2.RESTAURANT_WITH_BOOKING -> view?.navigateToBookATable()
            // Hands the view the movie stream from movieUseCase without subscribing to it.
            StoreType2.CINEMA -> view?.navigateToMovieList(movieUseCase.getMovies(), store)
            else -> view?.navigateToTicketList(
                store.getStoreName(),
                BehaviorRelay.createDefault(ArrayList<TicketAdapter.TicketItem>(store.tickets.orEmpty()))
            )
        }
    }

    fun openParking() {
        view?.openMallMap(buildMapUri())
    }

    override fun onLoadMoreClicked() {
        // The page is raised first so loadStoreProducts fetches the next one; if the store has no
        // unit id, the page still moves on.
        productsPage++
        loadStoreProducts()
    }

    /**
     * Toggles the store's favourite state (run after the authentication check). The view shows
     * the new state at once and goes back to the old one when the request fails.
     */
    override fun onRetry() {
        // The old state is kept because both the outcome and the rollback are worked out from it.
        val wasFavorite = store.isFavorite
        val request = FavoriteRequest()
        request.favoriteId = store.id
        request.favoriteType = "STORE".lowercase(Locale.getDefault())
        view?.logFavoriteEvent(wasFavorite)
        // The icon flips before the request, at once.
        view?.notifyFavoriteView(!wasFavorite)
        // The add response is dropped with ignoreElements, so both branches end as a bare
        // completion.
        val result = if (wasFavorite) favoritesUseCase.removeFavorite(AppState.activeMall.id, request)
        else favoritesUseCase.addFavorite(AppState.activeMall.id, request).ignoreElements()
        result.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The held store changes only on success; on error it keeps the old state and the
                // icon is set back.
                store.isFavorite = !wasFavorite
                // Only adding a favourite shows the result message.
                if (!wasFavorite) view?.showFavoriteUpdateResult(true)
            }, { error ->
                error.printStackTrace()
                view?.notifyFavoriteView(wasFavorite)
            })
            .addTo(compositeDisposable)
    }

    override fun onRefresh() {
        loadStoreContent()
    }

    override fun showContent() {
        // Rows are rebuilt from scratch each time, then the view redraws.
        buildItems()
        view?.notifyStoreUpdate()
    }

    override fun showErrorState() {
        view?.showError()
    }

    override fun showProgress() {
        view?.showProgress()
    }

    override fun hideProgress() {
        view?.hideProgress()
    }

    override fun clearSubscriptions() {
        // clear, unlike dispose, leaves the composite usable, so later loads can still add
        // subscriptions to it.
        compositeDisposable.clear()
    }

    /**
     * Rows in screen order; a row is added only when the store has its data.
     */
    private fun buildItems() {
        items.clear()
        // The store itself is always the first row.
        items.add(store)
        store.storeDescription?.let { items.add(StoreDetailAdapter.DescriptionItem(it)) }
        store.zomato?.let { zomato ->
            items.add(StoreDetailAdapter.ZomatoRatingItem(zomato))
            // The menu row follows the rating row and needs at least one photo.
            zomato.menuPhotos?.takeIf { it.isNotEmpty() }?.let { photos ->
                items.add(StoreDetailAdapter.ZomatoMenuItem(photos.map { ZomatoMenuAdapter.MenuThumbnail(it) }.toArrayList()))
            }
        }
        // Gallery entries without an image path are dropped, and only the first video is used.
        val galleryImages = store.storeGallery?.mapNotNull { it.imagePath }?.toArrayList()
        val video = store.storeVideos?.firstOrNull()
        // The media row shows if either part is there: no images but one video still adds it, with
        // a null or empty image list.
        if (!galleryImages.isNullOrEmpty() || video != null) {
            items.add(StoreDetailAdapter.ImagesVideosItem(galleryImages, video))
        }
        store.storePdf?.mapNotNull { it.file }?.takeIf { it.isNotEmpty() }?.let {
            items.add(StoreDetailAdapter.PdfCataloguesItem(it.toArrayList()))
        }
        // Online products come before the shop online row and the trends row.
        storeProducts?.takeIf { it.isNotEmpty() }?.let { items.add(StoreDetailAdapter.StoreProductsItem(it)) }
        if (store.hasOnlineShopping) items.add(StoreDetailAdapter.ShopOnlineItem(true))
        trendsProducts?.takeIf { it.isNotEmpty() }?.let { items.add(StoreDetailAdapter.TrendsProductsItem(it)) }
        store.shareTag?.let { items.add(StoreDetailAdapter.MafShareItem(it)) }
        // The parking row gets the whole store, not just its parking details.
        if (store.parkingDetails != null) items.add(StoreDetailAdapter.NearestParkingItem(store))
        similarBrands?.takeIf { it.isNotEmpty() }?.let {
            items.add(StoreDetailAdapter.SimilarBrandsItem(it, R.string.store_similar_brands))
        }
    }
}
