/*
 * Holds the state of a product list screen. It loads paged products and filter data from
 * currentFilterResult, syncs wishlist flags, adds products to the wishlist and remembers how the
 * category tree is expanded. Each request runs on the io scheduler and delivers on the main
 * thread. Results go out through LiveData and LiveEvent fields, errors go to errorLiveData, and
 * subscriptions are kept in compositeDisposable. toggleCategory changes currentFilterResult, and
 * loadProducts and loadFilterData read it to build their requests. The handler classes in this
 * package write to this view model's public fields.
 */
package app.product.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import analytics.events.AnalyticsManager
import app.common3.*
import app.filter.items.SubCategoryNode
import app.filter.predicates.tree.MafNodeViewData
import app.lifecycle.LiveEvent
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import app.util2.onErrorResumeWithError
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

class ProductsListViewModel(
        val calneDexUseCase: CalneDexUseCase,
        private val authenticationManager: AuthenticationManager,
        private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    val filterListLiveData = MutableLiveData<MutableList<MafNodeViewData<SubCategoryNode>>>(ArrayList())
    /**
     * Shared filter state that both request builders read. Change it before calling loadProducts
     * or loadFilterData for the change to take effect.
     */
    var currentFilterResult = FilterResult()
    /**
     * Maps a node id to its expanded flag. Only putExpandedState writes it, and it skips ids that
     * are already in the filter list.
     */
    private var expandedNodes = mutableMapOf<String, Boolean>()
    var filterModelLiveData = MutableLiveData<FilterModel>()
    /**
     * Index of the next 50-item page in loadWishlistProductFlags. A second call started before a
     * run ends reads and advances this same index.
     */
    private var wishlistPageIndex = 0
    val selectedProductIdLiveData = MutableLiveData<Long>(0)
    var selectedFilterItemLiveData = MutableLiveData<MafNodeViewData<SubCategoryNode>>()
    val plpTypeLiveData = MutableLiveData<String>(null)
    val pagedProducts = MutableLiveData<PagingData<ProductData>>()
    val filtersResult = LiveEvent<Filters>()
    val loadingState = MutableLiveData<AddressUiState>()
    val categoryFilterEvents = LiveEvent<ProductListEvent>()
    /** The category tree's nodes opened or closed (NodeExpandClickListener). */
    @JvmField val nodeExpansion = LiveEvent<NodeEvent>()
    val productListEvents = LiveEvent<ProductListEvent>()
    val stateEvents = LiveEvent<AddressUiState>()
    val wishlistUpdates = LiveEvent<ProductData>()
    /**
     * Filled by ProductsTrackingHandler and searched by findProductTracking. Entries are only ever
     * appended.
     */
    val productTrackings = mutableListOf<ProductTracking>()
    val loadedProducts = arrayListOf<ProductData>()
    val productsTrackingLiveData: MutableLiveData<ProductsTracking> = MutableLiveData()


    fun loadProducts(sortType: String, direction: String, plpType: String) {
        // The screen is cleared with empty paging data first, so old products are not shown while
        // the new query loads.
        loadingState.postValue(AddressUiState.LoadingState)
        pagedProducts.postValue(PagingData.empty())
        val productRequest = currentFilterResult.toProductRequest(1, plpType)
        // These overrides replace whatever toProductRequest set. The list always starts at page 1
        // with 20 items per page and uses the given sort.
        productRequest.page = 1
        productRequest.limit = 20
        productRequest.sorting = sortType
        productRequest.direction = direction
        // cachedIn keeps the paging stream alive in viewModelScope, so it can be collected again
        // without restarting the query.
        val observable = calneDexUseCase.getProducts(productRequest)
                .cachedIn(viewModelScope)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeWithError()
        observable.subscribe(
                {
                    loadingState.postValue(AddressUiState.IdleState)
                    pagedProducts.postValue(it)
                },
                {
                    loadingState.postValue(AddressUiState.IdleState)
                    errorLiveData.postValue(it)
                }
        ).addTo(compositeDisposable)
    }

    fun loadFilterData(plpType: String) {
        smbu.client.CalneDexWorker.ensureInitialized()
        loadingState.postValue(AddressUiState.LoadingState)
        ApiFacade.getFilters(currentFilterResult.toFiltersRequest(plpType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Only the filter with the key "CATEGORIES" feeds the category tree.
                            // If it is missing, the model and the submitted list are null.
                            val categoriesFilters = it.data?.filters?.firstOrNull { filter -> filter.key == "CATEGORIES" }
                            // The value is assigned synchronously, which works because this runs
                            // on the main thread. The next line reads it back at once.
                            filterModelLiveData.value = categoriesFilters?.toFilterModel()
                            val categories = filterModelLiveData.value?.subcategories?.map { category -> category.toCategoryNode() }
                            categoryFilterEvents.postValue(ProductListEvent.SubmitData(categories))
                            // The full response is still published even when no categories filter
                            // was found.
                            filtersResult.postValue(it)
                            loadingState.postValue(AddressUiState.IdleState)
                        },
                        {
                            loadingState.postValue(AddressUiState.IdleState)
                            errorLiveData.postValue(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    // Requests the wishlist flags in pages of 50 products, one page after the other.
    fun loadWishlistProductFlags(items: List<ProductData>) {

        // With 120 items the groups hold 50, 50 and 20 items, and the calls use index 0, then 1,
        // then 2.
        val groups = items.chunked(50)
        if (groups.isEmpty()) return
        // Sends the ids of the current group as one comma-separated string. If the index is past
        // the last group, the call does nothing.
        val chunk = groups.getOrNull(wishlistPageIndex)?.take(50)?.map { it.id }?.joinToString(separator = ",")
        chunk ?: return
        ApiFacade
                .getWishlistProducts(chunk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            items.forEach { dto ->
                                result.forEach { entity ->
                                    if (dto.id == entity.productId) {
                                        // Only changed products are updated and reported. A null
                                        // flag from the server is stored as false.
                                        if (dto.inWishlist != entity.inWishlist) {
                                            dto.inWishlist = entity.inWishlist ?: false
                                            // setValue delivers immediately on the main thread,
                                            // once for each changed product.
                                            productListEvents.setValue(ProductListEvent.UpdateWishListFavImage(dto))
                                        }
                                    }
                                }
                            }
                            // Pages run one after another: the next request starts only after this
                            // one succeeds. The index goes back to 0 after the last page or a
                            // failure.
                            if (++wishlistPageIndex < groups.size) {
                                // Recurses with the same list, so the groups are rebuilt and the
                                // next index is picked. In the 120-item example, the third success
                                // moves the index to 3, which is not less than 3, so it resets.
                                loadWishlistProductFlags(items)
                            } else {
                                wishlistPageIndex = 0
                            }
                        },
                        {
                            wishlistPageIndex = 0
                            loadingState.postValue(AddressUiState.IdleState)
                            errorLiveData.postValue(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Adds the id if it is absent, otherwise removes its first occurrence. A null list counts as
     * empty. A new list is always written back.
     */
    fun toggleCategory(id: String) {

        val currentCategories = currentFilterResult.categoriesIds?.toMutableList() ?: mutableListOf()

        if (currentCategories.contains(id)) {
            currentCategories.remove(id)
        } else {
            currentCategories.add(id)
        }

        currentFilterResult.categoriesIds = currentCategories
    }

    /**
     * Records every parent of the selected item as collapsed, except parents that are already in
     * the filter list.
     */
    fun collapseParentNodes(selectedItem: MafNodeViewData<SubCategoryNode>) {
        selectedItem.parentsNodeIds.forEach { putExpandedState(it, false) }
    }

    // Only remembers the state of nodes that are not in the current filter list.
    fun putExpandedState(parentNodeId: String, isExpended: Boolean) {
        filterListLiveData.value?.find { parentNodeId == it.nodeId }
                ?: kotlin.run { expandedNodes[parentNodeId] = isExpended }
    }

    /**
     * An unknown id counts as collapsed. The result is true only when true was stored for that id.
     */
    fun isNodeExpanded(parentNodeId: String) = expandedNodes.run { containsKey(parentNodeId) && get(parentNodeId) == true }

    /**
     * Returns the first node with this id. It returns null when the list is unset or has no match.
     */
    fun findFilterItem(nodeId: String) = filterListLiveData.value?.find { nodeId == it.nodeId }


    fun addToWishList(product: ProductData) {
        // Uses stateEvents rather than loadingState, so the wishlist progress is shown apart from
        // the list loading.
        stateEvents.postValue(AddressUiState.LoadingState)
        calneDexUseCase.addToWishlist(product.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            val config = mapOf(
                                    "brand_name" to "${product.storeName}",
                                    "product_name" to "${product.name}",
                                    "product_category" to listOf(product.categories),
                                    "product_id" to listOf(product.id),
                                    "product_original_price" to listOf(product.price),
                                    "product_price" to (product.discount?.price?.takeIf { p -> p > 0.0 } ?: product.price.toString()),
                                    "cart_product_sku" to "${product.sku}",
                                    "event_action" to "add_to_wishlist",
                                    "tealium_event" to "add_to_wishlist"
                            )
                            analyticsManager.sendTealiumObjectEvent(
                                    "add_to_wishlist",
                                    map = config
                            )
                            // The local flag is set only after the server call succeeds. Observers
                            // of wishlistUpdates then redraw the product.
                            product.inWishlist = true
                            wishlistUpdates.postValue(product)
                            stateEvents.postValue(AddressUiState.IdleState)
                        },
                        { exception ->
                            stateEvents.postValue(AddressUiState.IdleState)
                            errorLiveData.postValue(exception)
                        }
                )
                .addTo(compositeDisposable)
    }
  /**
   * Returns the first tracking whose id equals productId, or null when none matches.
   */
  fun findProductTracking(productId: Long?): ProductTracking? {
    return productTrackings.find { it.id == productId }
  }

}
