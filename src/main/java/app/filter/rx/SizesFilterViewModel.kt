/*
 * Fetches size filter options and the matching product count for filterResult, publishes them
 * through LiveData, and writes the user's size choice back into filterResult.
 * loadFiltersAndProducts runs both requests together. Once both succeed, it posts the size
 * subcategories and the total, then marks selections from the stored size ids and sorts the list.
 * addSizeFilterToOptions turns the selected rows into ids and names, stores them in filterResult
 * and emits DoneButtonClicked with it.
 */
package app.filter.rx

import androidx.lifecycle.MutableLiveData
import app.common3.toFilterModel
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
import smbu.client.ApiFacade as CalneDexWorker

class SizesFilterViewModel : BaseViewModel() {

  val subCategories = MutableLiveData<List<SubCategory>>()
  val loadState = MutableLiveData<AddressUiState>()
  val totalItems = MutableLiveData<Long>()
  val actions = LiveEvent<FilterEvent>()
  private lateinit var filtersCall: Single<Filters>
  private lateinit var productsCall: Single<ProductList>
  private lateinit var filtersData: Filters
  var pageNumber = 0
  var filterResult = FilterResult()
  val selectedTitle = MutableLiveData<String>()

  fun loadFiltersAndProducts(onSuccess: (() -> Unit)? = null) {
    val filtersRequest = filterResult.toFiltersRequest()
    filtersCall = CalneDexWorker.getFilters(filtersRequest)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    // Always asks for page 1, and only totalItems is read from the result.
    val productsRequest = filterResult.toProductRequest(page = 1)
    productsCall =
      CalneDexWorker.getProducts(productsRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    loadState.postValue(AddressUiState.LoadingState)
    // Zip waits for both responses, and an error from either one goes to the error handler, which
    // posts ErrorState.
    Single.zip(filtersCall, productsCall,
      { filters: Filters, products: ProductList ->
        if (!::filtersData.isInitialized) {
          filtersData = filters
        }
        filtersData.data?.filters?.map { it.toFilterModel() }?.forEach { filterModel ->
          when (filterModel.key) {
            "size" -> {
              subCategories.postValue(filterModel.subcategories)
            }
          }
        }
        // A missing total is posted as 0.
        totalItems.postValue(products.data?.totalItems ?: 0)
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          loadState.postValue(AddressUiState.IdleState)
          // Stored sizes are string ids. With ["3","7"], the rows with id 3 and 7 become selected
          // and every other row is cleared. With no "size" entry, all rows are cleared.
          val sizes = (filterResult.optionsMap["size"] as List<String>?)
          subCategories.value?.forEach {
            it.isSelected = sizes?.contains(it.id.toString()) ?: false
          }
          // Setting value directly needs the main thread, which observeOn provides.
          subCategories.value = subCategories.value?.sortedWith(SubCategoryComparator())
        }
        ,
        { loadState.postValue(AddressUiState.ErrorState) }
      ).addTo(compositeDisposable)
    // Runs right after subscribing, not when loading completes
    onSuccess?.invoke()
  }

  fun getSelectedSubCategories(): List<SubCategory> =
    subCategories.value?.filter { it.isSelected } ?: listOf()

  fun getSelectedIdsAndNames(): Pair<ArrayList<String>, ArrayList<String>> {
    val ids = arrayListOf<String>()
    val names = arrayListOf<String>()
    getSelectedSubCategories().forEach {
      ids.add(it.id.toString())
      names.add(it.name.toString())
    }
    return Pair(ids, names)
  }

  fun addSizeFilterToOptions() {
    val (selectedCategoriesIds, selectedCategoriesNames) = getSelectedIdsAndNames()
    // An existing size list is cleared and refilled in place, so holders of that same list see the
    // new ids. Otherwise the new id list is stored.
    if (filterResult.optionsMap.containsKey("size")) {
      (filterResult.optionsMap["size"] as MutableList<String>?).apply {
        this?.clear()
      }
      (filterResult.optionsMap["size"] as MutableList<String>?)?.apply {
        addAll(selectedCategoriesIds)
      }
    } else {
      filterResult.optionsMap["size"] = selectedCategoriesIds
    }
    val filterItem = FilterSelectedItem(
      "size",
      selectedCategoriesNames
    )
    // Appends an entry on each call, with names in the same order as the stored ids.
    filterResult.selectedItems.add(filterItem)
    actions.postValue(FilterEvent.DoneButtonClicked(filterResult))
  }

}
