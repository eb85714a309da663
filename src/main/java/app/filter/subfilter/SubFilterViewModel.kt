/*
 * Loads the filter definitions and the first product page for the current FilterResult, then turns
 * the values of the filter named by filterKey into checkable items. loadFiltersAndProducts runs
 * both requests, waits for both and fills items and filterModel. It reports loading, idle or error
 * through state. filterKey is lateinit and is read inside the zip, so it must be set before
 * loading. After the user toggles rows, updateOptionsMap writes the checked ids back into
 * filterResults.optionsMap, and selectedNames returns the checked options' names.
 */
package app.filter.subfilter

import androidx.lifecycle.MutableLiveData
import app.filter.items.FilterCheckableItem
import app.states.AddressUiState
import app.filter.ProductsUiState
import app.common3.toFilterModel
import app.common3.toFiltersRequest
import app.common3.toProductRequest
import smbu.client.ApiFacade
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SubFilterViewModel : BaseViewModel() {

    /**
     * Both request singles are rebuilt on every load from the current filterResults.
     */
    lateinit var filtersCall: Single<Filters>
    lateinit var productsCall: Single<ProductList>
    /**
     * Filled by the first successful load and kept afterwards, so later loads reuse the same
     * filter definitions.
     */
    lateinit var filtersData: Filters

    var products: ProductList? = null
    var filterModel: FilterModel? = null
    lateinit var filterKey: String

    val state = MutableLiveData<AddressUiState>()
    val events = MutableLiveData<ProductsUiState>()
    val items = ArrayList<FilterCheckableItem>()
    /**
     * Starts empty. It is replaced or edited by callers and read again on each load.
     */
    var filterResults = FilterResult()

    fun loadFiltersAndProducts() {
        filtersCall = filterResults.toFiltersRequest()
            .let {
                ApiFacade
                    .getFilters(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        // Only page 1 of the products is requested.
        productsCall = filterResults.toProductRequest(1)
            .let {
                ApiFacade
                    .getProducts(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

        state.postValue(AddressUiState.LoadingState)

        // zip emits only after both requests succeed. If either one fails, the error branch posts
        // ErrorState and items is left unchanged.
        Single.zip(filtersCall, productsCall, BiFunction<Filters, ProductList, Unit> { setFilters, setProductList ->
            // Filters are only taken from the first response
            if (!this::filtersData.isInitialized) {
                filtersData = setFilters
            }
            products = setProductList
            // The filter is matched by key. For example, with filterKey "brand" the first filter
            // whose key is "brand" is used, and if none matches, filterModel becomes null and
            // items stays empty.
            filterModel = filtersData.data?.filters?.firstOrNull { f -> f.key == filterKey }?.toFilterModel()
            items.clear()
            filtersData.data?.filters?.firstOrNull { f -> f.key == filterKey }?.let { f ->
                f.values?.forEach { category ->
                    val optionsIds = filterResults.optionsMap[filterKey]
                    // Ids are compared as strings. A category with id 5 is checked when the saved
                    // options for filterKey contain "5". A key with no saved options leaves every
                    // item unchecked.
                    val isChecked = optionsIds?.contains("${category.id}") ?: false
                    items.add(
                        FilterCheckableItem(
                            category,
                            isChecked,
                        )
                    )
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    state.postValue(AddressUiState.IdleState)
                },
                {
                    state.postValue(AddressUiState.ErrorState)
                },
            )
            .addTo(compositeDisposable)
    }

    /**
     * Collects the names of the checked items in list order, or returns an empty list when nothing
     * is checked.
     */
    public fun selectedNames(): List<String> {
        val selected = ArrayList<String>()
        items.filter { i -> i.checked }
            .forEach { item ->
                selected.add(item.data.name.toString())
            }

        return selected
    }

    public fun updateOptionsMap() {
        val selected = ArrayList<String>()
        items.filter { i -> i.checked }
            .forEach { item ->
                selected.add(item.data.id.toString())
            }

        // An existing list is cleared and refilled in place, so the same list instance stays in
        // the map. Otherwise the new list is stored under filterKey.
        if (filterResults.optionsMap.containsKey(filterKey)) {
            filterResults.optionsMap[filterKey]?.clear()
            filterResults.optionsMap[filterKey]?.addAll(selected)
        } else {
            filterResults.optionsMap[filterKey] = selected
        }
    }
}
