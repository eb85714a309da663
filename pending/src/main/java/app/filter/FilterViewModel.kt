package app.filter

import androidx.lifecycle.MutableLiveData
import app.client.SMBUOnlineWorker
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

    fun loadFilters() {
        filtersCall =
            SMBUOnlineWorker.getFilters(filterResult.toFiltersRequest())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        productsCall =
            SMBUOnlineWorker.getProducts(filterResult.toProductRequest(1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Loading is posted before the zip subscribes, so observers see it ahead of any result.
        state.postValue(AddressUiState.Loading)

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
     * Only the product list is kept; the filters carried in the pair are dropped.
     */
    private fun handleSuccess(result: Pair<Filters?, ProductList?>) {
        productList = result.second
        state.postValue(AddressUiState.Success)
    }

    private val filterValues: MutableMap<String, List<String>> = mutableMapOf()

    private fun getResultPair(
        filters: Filters?,
        product: ProductList?
    ): Pair<Filters?, ProductList?> {
        return Pair(filters, product)
    }
    /**
     * A throwable without a message posts nothing, so state stays at Loading.
     */
    private fun handleError(it: Throwable?) {
        it?.message?.let { message ->
            state.postValue(AddressUiState.Error(message))
        }
    }

    /**
     * Other filter types leave the previous rootId untouched in filterResult.
     */
    fun updateFilter(id: String, filterType: FilterType) {
        this.filterType = filterType
        filterResult.filterType = filterType
        // Only category-based filters carry a root id
        when (filterType) {
            FilterType.CATEGORY, FilterType.SUBCATEGORY -> {
                filterResult.rootId = id
            }
            else -> {
            }
        }

    }
}
