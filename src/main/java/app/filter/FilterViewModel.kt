package app.filter

import androidx.lifecycle.MutableLiveData
import smbu.client.ApiFacade as SMBUOnlineWorker
import app.common3.toFiltersRequest
import app.common3.toProductRequest
import app.filter.items.FilterType
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FilterViewModel : BaseViewModel() {

    private lateinit var productsCall: Single<ProductList>
    private lateinit var filtersCall: Single<Filters>

    var productList: ProductList? = null
    var selectedId: String? = null
    val state = MutableLiveData<AddressUiState>()
    val filterModels = mutableListOf<FilterModel>()
    var filterResult = FilterResult()
    var filterType: FilterType = FilterType.CATEGORY
    /** The type the fixed price, stock and sale entries carry. */
    val defaultFilterType: FilterType get() = filterType
    /** Option ids restored from a deep link, by option key. */
    val optionSelections = mutableMapOf<String, ArrayList<String>>()

    fun loadFilters() {
        filtersCall =
            SMBUOnlineWorker.getFilters(filterResult.toFiltersRequest())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        productsCall =
            SMBUOnlineWorker.getProducts(filterResult.toProductRequest(1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Loading is posted before the zip subscribes, so observers see it ahead of any result.
        state.postValue(AddressUiState.LoadingState)

        // Both requests run together; success needs both to succeed, and the first failure goes to
        // handleError instead.
        Single.zip(
            filtersCall,
            productsCall,
            { filters: Filters, product: ProductList -> getResultPair(filters, product) })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleSuccess(it) }, { handleError(it) }
            ).addTo(compositeDisposable)
    }

    /**
     * The filters become the rows of the screen and the product list gives the count. ErrorState
     * is the "loaded" state of the filter screens.
     */
    private fun handleSuccess(result: Pair<Filters?, ProductList?>) {
        productList = result.second
        result.first?.let { filters -> result.second?.let { FilterResultsHandler(this)(filters, it) } }
        state.postValue(AddressUiState.ErrorState)
    }

    private val filterValues: MutableMap<String, List<String>> = mutableMapOf()

    private fun getResultPair(
        filters: Filters?,
        product: ProductList?
    ): Pair<Filters?, ProductList?> {
        return Pair(filters, product)
    }
    /**
     * A failed load ends the progress and goes to the screen's error handler.
     */
    private fun handleError(it: Throwable?) {
        state.postValue(AddressUiState.IdleState)
        it?.let { error -> errorLiveData.postValue(error) }
    }

    /**
     * Other filter types leave the previous rootId untouched in filterResult.
     */
    fun updateFilter(id: String, filterType: FilterType) {
        this.filterType = filterType
        filterResult.filterType = filterType
        // Only category-based filters carry a root id
        when (filterType) {
            FilterType.CATEGORY -> {
                filterResult.rootId = id
            }
            else -> {
            }
        }

    }
}
