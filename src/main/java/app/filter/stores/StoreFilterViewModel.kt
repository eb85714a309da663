/*
 * Loads filters and products together, then builds checkable store rows from the filter group
 * keyed "STORES". Search narrows those rows for display. The selections feed back into
 * filterResult. loadFiltersAndProducts must complete before the other methods see any stores,
 * because storeItems is only filled inside its zip callback. Loading progress and errors go out
 * through state, and search results go out through filterUiState.
 */
package app.filter.stores

import androidx.lifecycle.MutableLiveData
import app.common3.toFiltersRequest
import app.common3.toProductRequest
import app.filter.ProductsUiState
import app.filter.items.FilterCheckableItem
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import com.dranotix.calnedex.sdk.data.request.FiltersRequest
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade as CalneDexWorker

class StoreFilterViewModel : BaseViewModel() {

    lateinit var filtersCall: Single<Filters>
    lateinit var productsCall: Single<ProductList>
    /**
     * This is assigned only once, so later loads rebuild storeItems from the first filter
     * response.
     */
    private lateinit var filtersData: Filters
    lateinit var productList: ProductList
    val state = MutableLiveData<AddressUiState>()
    val filterUiState = MutableLiveData<ProductsUiState>()
    val storeItems: ArrayList<FilterCheckableItem> = ArrayList()
    var filterResult = FilterResult()


    /**
     * Matching is a case-insensitive substring test, so "mall" matches "City Mall". Items with a
     * null name never match. An empty query returns every store.
     */
    fun filterStores(searchText: String) {

        val filteredItems = arrayListOf<FilterCheckableItem>()

        if (searchText.isNotEmpty()) {
            storeItems.forEach {
                if (it.data.name?.lowercase()?.contains(searchText.lowercase()) == true) {
                    filteredItems.add(it)
                }
            }
        } else {
            filteredItems.addAll(storeItems)
        }

        // Progress is shown only when a non-empty query finds nothing. It is then set again right
        // away with the item list.
        filterUiState.value = ProductsUiState.ProgressState(
            isShow = (filteredItems.isEmpty() && searchText.isNotEmpty())
        )

        filterUiState.value = ProductsUiState.ItemListState(filteredItems)
    }

    fun loadFiltersAndProducts() {
        val filterRequest: FiltersRequest = filterResult.toFiltersRequest()

        filtersCall = CalneDexWorker.getFilters(filterRequest)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        productsCall = CalneDexWorker.getProducts(filterResult.toProductRequest(1))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        state.postValue(AddressUiState.LoadingState)


        // The zip waits for both requests. If either fails, ErrorState is posted, and no stores
        // are rebuilt.
        val apiCallResult =
            Single.zip(filtersCall, productsCall, BiFunction<Filters, ProductList, Unit> { filtersData1, productList1 ->
                // The filters are kept from the first load only
                if (!::filtersData.isInitialized)
                    filtersData = filtersData1
                productList = productList1
                storeItems.clear()
                // A store starts checked when filterResult.storeIds contains its id as a string.
                // For example, id 42 is checked if storeIds contains "42".
                filtersData.data?.filters?.find { it.key == "STORES" }?.values?.forEach {
                    storeItems.add(FilterCheckableItem(it, filterResult.storeIds?.contains(it.id.toString()) == true))
                }
                Unit
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        state.postValue(AddressUiState.IdleState)
                    },
                    {
                        state.postValue(AddressUiState.ErrorState)

                    }
                )
        // The subscription is tied to the base view model's disposables.
        apiCallResult.addTo(disposables)

    }

    /**
     * Returns the names of checked stores in list order. A null name becomes the string "null".
     */
    fun getSelectedStoreNames() : List<String> {
       return ArrayList<String>().apply {
            storeItems.filter { it.checked }.forEach {
                add(it.data.name.toString())
            }
        }
    }

    /**
     * Replaces storeIds with the checked ids. If no store is checked, it becomes an empty list.
     */
    fun applySelectedStoreIds() {
        val storeIds = arrayListOf<String>()
        storeItems.filter { it.checked }.forEach {
            storeIds.add(it.data.id.toString())
        }
        filterResult.storeIds = storeIds
    }




}
