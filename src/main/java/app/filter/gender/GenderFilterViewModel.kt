/*
 * Loads filters and a product list from ApiFacade in parallel and turns the "GENDERS" filter into
 * checkable items held in genderItems, marking those whose ids appear in filterResult.genderIds.
 * Once the checked flags change, updateGenderIds writes the selection back into filterResult, and
 * the next load builds its requests from it. Loading progress is reported through the state
 * LiveData, and the subscription is tied to the base class's compositeDisposable.
 */
package app.filter.gender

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
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

class GenderFilterViewModel : BaseViewModel() {
    lateinit var filtersCall: Single<Filters>
    lateinit var productsCall: Single<ProductList>
    lateinit var filtersData: Filters
    var products: ProductList? = null

    val state = MutableLiveData<AddressUiState>()
    val adapterItems = MutableLiveData<ProductsUiState>()
    val genderItems = arrayListOf<FilterCheckableItem>()
    var filterResult = FilterResult()

    fun loadFiltersAndProducts() {
        val filtersRequest = filterResult.toFiltersRequest()

        filtersCall = ApiFacade.getFilters(filtersRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        productsCall = ApiFacade.getProducts(filterResult.toProductRequest(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        state.postValue(AddressUiState.LoadingState)

        // Builds the gender options from the "GENDERS" filter, checking the ids already selected
        Single.zip(filtersCall, productsCall, BiFunction<Filters, ProductList, Unit> { filters, products ->
            if (!::filtersData.isInitialized) {
                this.filtersData = filters
            }

            this.products = products

            genderItems.clear()

            val genders = this@GenderFilterViewModel.filtersData.data?.filters?.find { it.key == "GENDERS" }

            genders?.values?.forEach {
                // Ids are compared as strings, so with genderIds ["2"] a value with id 2 is
                // checked, and a null genderIds leaves every option unchecked.
                val checked = filterResult.genderIds?.contains(it.id.toString()) == true

                genderItems.add(FilterCheckableItem(it, checked))
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { state.postValue(AddressUiState.ErrorState) },
                        { state.postValue(AddressUiState.IdleState) }
                ).addTo(compositeDisposable)
    }

    fun getSelectedGenderNames(): List<String> {
        return genderItems
                .filter { it.checked }
                .map {
                    it.data.name.toString()
                }
    }

    /**
     * Replaces filterResult.genderIds with the ids of the checked items in list order, for example
     * ["7"] when only the item with id 7 is checked, or an empty list when none are checked.
     */
    fun updateGenderIds() {
        val ids = genderItems
                .filter { it.checked }
                .map {
                    it.data.id.toString()
                }

        filterResult.genderIds = ids
    }
}
