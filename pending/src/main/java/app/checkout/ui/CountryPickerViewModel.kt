package app.checkout.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import ui.indexclick.CountryCode

class CountryPickerViewModel(val countries: ArrayList<CountryCode>, val termsAndConditionsUrl: String, val privacyPolicy: String) : BaseViewModel() {
    init {
        LiveEvent<Any>()
        MutableLiveData<Any>()
        LiveEvent<Any>()
    }

    val selectedCountry = MutableLiveData<CountryCode>()
    val selectedCountryState: LiveData<CountryCode> = selectedCountry

    val countryList = MutableLiveData<ArrayList<CountryCode>>()
    val countryListState: LiveData<ArrayList<CountryCode>> = countryList
    /**
     * Returns the first country whose code matches, so duplicates resolve to the earliest entry;
     * throws NoSuchElementException when none matches.
     */
    fun findCountry(countryCode: String) = countries.first {
        it.code == countryCode
    }
}
