/*
 * Holds the state of the color filter screen and loads it from the API. `loadFilters` builds a
 * filters request and a first-page products request from `filterResult`, then zips them into one
 * result. The handler classes publish the subcategories, the product count and the loading or
 * error state. The selected colors are later written back into `filterResult` by
 * `applySelectedColors` and sent out as a done event.
 */
package app.newproducts.filter.color

import androidx.lifecycle.MutableLiveData
import app.common3.toFiltersRequest
import app.common3.toProductRequest
import app.filter.FilterEvent
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterSelectedItem
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

class ColorsFilterViewModel : BaseViewModel() {

    val subCategories = MutableLiveData<List<SubCategory>>()
    val titleState = MutableLiveData<String>()
    val uiState = MutableLiveData<AddressUiState>()
    val totalItemCount = MutableLiveData<Long>()
    val filterEvents = LiveEvent<FilterEvent>()
    /**
     * This is the working filter; its "color" option holds the selected subcategory ids as
     * strings.
     */
    var filterResult = FilterResult()

    lateinit var filtersCall: Single<Filters>
    lateinit var productsCall: Single<ProductList>
    /**
     * Once set, this is kept across reloads: `LoadFiltersResultHandler` only stores the first
     * response.
     */
    var filtersData: Filters? = null
    var loadCount = 0

    /**
     * Both calls are rebuilt from the current `filterResult` each time, so the request reflects
     * the latest selection.
     */
    fun loadFilters(onLoaded: (() -> Unit)?) {
        val request = filterResult.toFiltersRequest()

        filtersCall = ApiFacade
            .getFilters(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val productsRequest = filterResult.toProductRequest(page = 1)
        productsCall = ApiFacade
            .getProducts(productsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Marks the colors already chosen in the filter and moves them to the top of the list
        val onFiltersLoaded = {
            subCategories.value?.forEach {
                // The "color" option is cast to a list of strings; ids are compared in string
                // form, for example id 7 matches "7".
                val selectedSubCategories: List<String>? =
                    filterResult.optionsMap["color"] as List<String>?
                it.isSelected = selectedSubCategories?.contains(it.id.toString()) ?: false
            }

            subCategories.value = subCategories.value?.sortedWith(SelectedFirstComparator())
        }

        // The state goes to loading before the zip starts; the success or error handler replaces
        // it.
        uiState.postValue(AddressUiState.LoadingState)

        // The zip waits for both responses; if either call fails, the error handler runs alone.
        Single.zip(
            filtersCall,
            productsCall,
            LoadFiltersResultHandler(this)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoadFiltersSuccessHandler(this, onFiltersLoaded),
                LoadFiltersErrorHandler(this)
            ).addTo(disposables)

        // This is called synchronously right after subscribing, before either response has
        // arrived.
        onLoaded?.invoke()
    }

    fun getSelectedSubCategories(): List<SubCategory> {
        val categories = subCategories.value
        // When no list is loaded yet, the result is an empty list.
        return categories?.filter { it.isSelected } ?: emptyList()
    }


    /**
     * The two lists share an order: index i in both refers to the same selected subcategory.
     */
    fun getSelectedIdsAndNames(): Pair<ArrayList<String>, ArrayList<String>> {

        val subCategories = getSelectedSubCategories()
        val subCategoriesIdsAsStrings = ArrayList<String>()
        val subCategoriesNamesAsStrings = ArrayList<String>()

        subCategories.forEach {
            subCategoriesIdsAsStrings.add(
                it.id.toString()
            )
        }
        subCategories.forEach {
            subCategoriesNamesAsStrings.add(
                it.name.toString()
            )
        }
        return Pair(subCategoriesIdsAsStrings, subCategoriesNamesAsStrings)
    }

    fun applySelectedColors() {
        val (subCategoriesIdsAsStrings, subCategoriesNamesAsStrings) = getSelectedIdsAndNames()


        // An existing "color" list is emptied and refilled in place, so other holders of that list
        // see the new ids.
        if (filterResult.optionsMap.containsKey("color")) {
            filterResult.optionsMap["color"]?.clear()
            filterResult.optionsMap["color"]?.addAll(subCategoriesIdsAsStrings)
        } else {
            filterResult.optionsMap["color"] = subCategoriesIdsAsStrings

        }

        // Each call appends another "color" entry to `selectedItems`; earlier entries are not
        // removed.
        filterResult.selectedItems.add(
            FilterSelectedItem(
                "color",
                subCategoriesNamesAsStrings
            )
        )
        // The event carries the same `filterResult` instance that this view model keeps changing.
        filterEvents.postValue(FilterEvent.DoneButtonClicked(filterResult))
    }

}
