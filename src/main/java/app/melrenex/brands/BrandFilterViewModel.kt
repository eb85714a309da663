/*
 * Loads the filter definitions and products together, turns the brand group of the filters into
 * checkable items, and lets the brand screen search, read and save the selection.
 * loadFiltersAndProducts fills brandItems, marking those whose ids are already in filterResult.
 * Until it succeeds, brandItems stays empty, so filterBrands, getSelectedBrandNames and
 * applySelectedBrandIds see nothing. Searches publish through listState and loading progress
 * through uiState, while applySelectedBrandIds writes the checked ids back into filterResult.
 */
package app.melrenex.brands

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
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade as CalneDexWorker
import java.util.Locale

class BrandFilterViewModel : BaseViewModel() {

  private lateinit var filtersCall: Single<Filters>
  private lateinit var productsCall: Single<ProductList>

  private var filtersData: Filters? = null
  var products: ProductList? = null
  val uiState = MutableLiveData<AddressUiState>()
  val listState = MutableLiveData<ProductsUiState>()
  val brandItems = arrayListOf<FilterCheckableItem>()

  /**
   * Both requests are built from this object, and applySelectedBrandIds overwrites its brandsIds.
   */
  var filterResult = FilterResult()

  /**
   * Matching lowercases both sides with Locale.ROOT, so "ni" finds "Nike". An empty search returns
   * every item, and an item with a null name never matches a non-empty search. The result holds
   * the same item objects as brandItems, not copies.
   */
  fun filterBrands(searchText: String) {
    val flitteredList = arrayListOf<FilterCheckableItem>()
    if (searchText.isNotEmpty()) {
      brandItems.forEach {
        if (it.data.name?.lowercase(Locale.ROOT)?.contains(searchText.lowercase(Locale.ROOT)) == true) {
          flitteredList.add(it)
        }
      }
    } else {
      flitteredList.addAll(brandItems)
    }
    // The ProgressState flag is true only when a non-empty search found nothing, and setting value
    // directly needs the main thread.
    listState.value = ProductsUiState.ProgressState(flitteredList.isEmpty() && searchText.isNotEmpty())
    listState.value = ProductsUiState.ItemListState(flitteredList)
  }

  fun loadFiltersAndProducts() {
    val filtersRequest = filterResult.toFiltersRequest()
    val productsRequest = filterResult.toProductRequest(1)

    filtersCall = CalneDexWorker.getFilters(filtersRequest)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    productsCall = CalneDexWorker.getProducts(productsRequest)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

    this.uiState.postValue(AddressUiState.LoadingState)
    // zipWith waits for both calls and fails if either one fails.
    filtersCall.zipWith<ProductList, Unit>(productsCall) { filters, products ->
      // Keep the first loaded filters so later reloads do not replace the brand list source
      if (filtersData == null) {
        this.filtersData = filters
      }
      this.products = products

      brandItems.clear()
      filtersData
        ?.data
        ?.filters
        ?.firstOrNull { it.key == "BRANDS" }
        ?.values
        ?.forEach {
          var checked = false
          // Ids are compared as strings, so brand id 12 is checked when brandsIds contains "12". A
          // null brandsIds leaves every brand unchecked.
          filterResult.brandsIds?.forEach { id -> if(id == it.id.toString()) checked = true }
          brandItems.add(
            FilterCheckableItem(it, checked)
          )
        }
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { uiState.postValue(AddressUiState.ErrorState) },
        { uiState.postValue(AddressUiState.IdleState) }
      ).addTo(compositeDisposable)
  }

  fun getSelectedBrandNames(): List<String> {
    val list = arrayListOf<String>()
    brandItems.filter { it.checked }.forEach{
      list.add(it.data.name.toString())
    }
    return list
  }

  fun applySelectedBrandIds() {
    val list = arrayListOf<String>()
    brandItems.filter { it.checked }.forEach{
      list.add(it.data.id.toString())
    }
    // Replaces any earlier selection, and with nothing checked it becomes an empty list, not null.
    filterResult.brandsIds = list
  }
}
