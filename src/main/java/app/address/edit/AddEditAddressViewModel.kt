/*
 * Backs the add/edit address screen. Each network call (countries at construction, then areas,
 * cities, add or update, and removal) follows one pipeline: post LoadingState, run the api call on
 * the io scheduler, observe on the main thread, then store the result in a MutableLiveData. Most
 * of those are exposed through a read-only LiveData getter. Every subscription is added to
 * compositeDisposable from BaseViewModel, and failures are posted to errorLiveData. The two
 * country lookups read the countries loaded in init, so they see no data until that request
 * succeeds. Success handlers run on the main thread, so they can set .value directly, while
 * uiState and addressResponse are written with postValue.
 */
package app.address.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rx.mapping2.AddressesUseCase
import app.states.AddressUiState
import app.ui.base.ApiResponseState
import app.ui.base.BaseViewModel
import app.ui.toUiStateObservable
import app.auth.model.IdentityInfo
import com.dranotix.malls.features.calnedex.data.model.addresses.AddEditAddressRequest
import com.dranotix.malls.features.calnedex.data.model.addresses.AddEditAddressResponse
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import com.dranotix.malls.features.calnedex.data.model.addresses.Areas
import com.dranotix.malls.features.calnedex.data.model.addresses.Cities
import com.dranotix.malls.features.calnedex.data.model.addresses.Countries
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class AddEditAddressViewModel(
  private val addressesUseCase: AddressesUseCase
) : BaseViewModel() {

  val uiState = MutableLiveData<AddressUiState>()
  /**
   * Receives the server's reply to either addAddress or updateAddress, so observers cannot tell
   * from this value alone which call produced it.
   */
  val addressResponse = MutableLiveData<AddEditAddressResponse>()
  /**
   * Holds the removal Completable itself, not its result.
   */
  val disposableLiveData = MutableLiveData<Completable>()
  private val countries = MutableLiveData<Countries>()
  val countriesLiveData: LiveData<Countries>
    get() = countries

  /**
   * Holds copies of the entries in countries.data, rebuilt each time the countries request
   * succeeds.
   */
  private val countriesList = MutableLiveData<ArrayList<CountriesData>>()
  val countriesListLiveData: LiveData<ArrayList<CountriesData>>
    get() = countriesList

  val selectedCountry = MutableLiveData<CountriesData>()
  val selectedCountryLiveData: LiveData<CountriesData>
    get() = selectedCountry

  var selectedAddress:Address? = null

  val selectedCountryDetails = MutableLiveData<CountriesData>()
  val selectedCountryDetailsLiveData: LiveData<CountriesData>
    get() = selectedCountryDetails

  val uiMessage = MutableLiveData<IdentityInfo>()
  private val phoneCode = MutableLiveData<String>()
  val phoneCodeLiveData: LiveData<String>
    get() = phoneCode

  /**
   * Internal rather than private, so GetCitiesSuccessHandler in this package can write it.
   */
  internal val cities = MutableLiveData<Cities>()
  val citiesLiveData: LiveData<Cities>
    get() = cities

  private val areas = MutableLiveData<Areas>()
  val areasLiveData: LiveData<Areas>
    get() = areas

  /**
   * The countries request starts as soon as the view model is constructed, with no call needed
   * from the screen.
   */
  init {
    // counties list
    uiState.postValue(AddressUiState.LoadingState)
    // startWith puts Loading first in the stream. The subscriber ignores it, because LoadingState
    // has already been posted.
    addressesUseCase.addressesRepository.api.getCountries()
        .toObservable()
        .map { ApiResponseState.Success(it) as ApiResponseState }
        .toUiStateObservable()
        .startWith(ApiResponseState.Loading)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ state ->
          when (state) {
            is ApiResponseState.Success -> {
              // countries must be set before the next line, which reads it back through
              // countriesLiveData to build the list.
              countries.value = state.response as Countries
              // Each entry is replaced by a data-class copy with the same iso3Code, so the list
              // holds new objects with the same field values.
              countriesList.value = countriesLiveData.value?.data?.map {
                it.copy(
                    iso3Code = it.iso3Code
                )
              }
                  ?.toMutableList() as ArrayList<CountriesData>
            }
            ApiResponseState.Loading -> Unit
          }
        }, {
          uiState.postValue(AddressUiState.IdleState)
          errorLiveData.postValue(it)
        }).addTo(compositeDisposable)
  }

  /**
   * Loads the areas for one country and city pair. A successful response replaces the areas
   * LiveData, and on failure areas keeps its previous value.
   */
  fun getAreas(countryCode: String, cityCode: String) {
    uiState.postValue(AddressUiState.LoadingState)
    addressesUseCase.addressesRepository.api.getAreas(countryCode, cityCode)
        .toObservable()
        .map { ApiResponseState.Success(it) as ApiResponseState }
        .toUiStateObservable()
        .startWith(ApiResponseState.Loading)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ state ->
          when (state) {
            is ApiResponseState.Success -> {
              areas.value = state.response as Areas
              uiState.postValue(AddressUiState.ErrorState)
            }
            ApiResponseState.Loading -> Unit
          }
        }, {
          uiState.postValue(AddressUiState.IdleState)
          errorLiveData.postValue(it)
        }).addTo(compositeDisposable)
  }

  /**
   * Returns null only while countries or its data is null. Once data is loaded, first throws
   * NoSuchElementException if no entry has this phone code, and when several match it returns the
   * first in list order.
   */
  fun findCountryByPhoneCode(phoneCode: String): CountriesData? {
    return countriesLiveData
        .value
        ?.data
        ?.first { it.phoneCode == phoneCode }
  }

  /**
   * The match ignores case with Locale.ROOT, so "ae" matches "AE". Entries with a null isoCode
   * never match, and first throws when nothing matches.
   */
  fun findCountryByIsoCode(isoCode: String): CountriesData? {
    return countriesLiveData
        .value
        ?.data
        ?.first { it.isoCode?.lowercase(Locale.ROOT) == isoCode.lowercase(Locale.ROOT) }
  }

  /**
   * isEdit picks the endpoint: false calls addAddress and ignores addEditId, true calls
   * updateAddress with addEditId. Both branches report through addressResponse and errorLiveData.
   */
  fun saveAddress(
    isEdit: Boolean,
    addEditId: Int,
    addEditAddressRequest: AddEditAddressRequest
  ) {
    if (!isEdit) {
      uiState.postValue(AddressUiState.LoadingState)
      addressesUseCase.addressesRepository.api.addAddress(addEditAddressRequest)
          .toObservable()
          .map { ApiResponseState.Success(it) as ApiResponseState }
          .toUiStateObservable()
          .startWith(ApiResponseState.Loading)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              { state ->
                when (state) {
                  is ApiResponseState.Success -> {
                    uiState.postValue(AddressUiState.ErrorState)
                    addressResponse.postValue(state.response as AddEditAddressResponse)

                  }
                  ApiResponseState.Loading -> Unit
                }
              },
              {
                // The failure path matches the countries, areas and removal requests: Idle state,
                // then the error is posted.
                uiState.postValue(AddressUiState.IdleState)
                errorLiveData.postValue(it)
              }
          )
          .addTo(compositeDisposable)
    } else {
      uiState.postValue(AddressUiState.LoadingState)
      // addEditId identifies the address being updated, and the request body carries the new field
      // values.
      addressesUseCase.addressesRepository.api.updateAddress(addEditId, addEditAddressRequest)
          .toObservable()
          .map { ApiResponseState.Success(it) as ApiResponseState }
          .toUiStateObservable()
          .startWith(ApiResponseState.Loading)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              { state ->
                when (state) {
                  is ApiResponseState.Success -> {
                    uiState.postValue(AddressUiState.ErrorState)
                    addressResponse.postValue(state.response as AddEditAddressResponse)

                  }
                  ApiResponseState.Loading -> Unit
                }
              },
              {
                uiState.postValue(AddressUiState.IdleState)
                errorLiveData.postValue(it)
              }
          )
          .addTo(compositeDisposable)
    }

  }

  /**
   * The country's cities (the UAE's emirates) for the city picker; a successful result replaces cities.
   */
  fun getCities(countryCode: String) {
    uiState.postValue(AddressUiState.LoadingState)
    addressesUseCase.addressesRepository.api.getCities(countryCode)
        .toObservable()
        .map { ApiResponseState.Success(it) as ApiResponseState }
        .toUiStateObservable()
        .startWith(ApiResponseState.Loading)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ state ->
          if (state is ApiResponseState.Success) {
            cities.value = state.response as Cities
            uiState.postValue(AddressUiState.IdleState)
          }
        }, {
          // Unlike the other failure paths, which post IdleState, a failed cities request posts
          // ErrorState before the error.
          uiState.postValue(AddressUiState.ErrorState)
          errorLiveData.postValue(it)
        }).addTo(compositeDisposable)
  }

  /**
   * Deletes the address (DELETE shared-core/v1/addresses/{id}); once done, disposableLiveData gets the call.
   */
  fun disposableRemoveButton(address: Address?) {
    uiState.postValue(AddressUiState.LoadingState)
    // A null address, or one with a null id, sends id 0 to removeAddress.
    val removal = addressesUseCase.addressesRepository.removeAddress(address?.id ?: 0)
    removal
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          uiState.postValue(AddressUiState.ErrorState)
          // Set with value rather than postValue, which is allowed here because this callback runs
          // on the main thread.
          disposableLiveData.value = removal
        }, {
          uiState.postValue(AddressUiState.IdleState)
          errorLiveData.postValue(it)
        }).addTo(compositeDisposable)
  }
}
