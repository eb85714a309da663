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

    val selectedCountryData = MutableLiveData<CountryCode>()
    val selectedCountryState: LiveData<CountryCode> = selectedCountryData

    val countriesData = MutableLiveData<ArrayList<CountryCode>>()
    val countryListState: LiveData<ArrayList<CountryCode>> = countriesData
    /**
     * Returns the first country whose dial code matches, so duplicates resolve to the earliest entry;
     * throws NoSuchElementException when none matches.
     */
    fun getCountryByCode(countryCode: String) = countries.first {
        it.dialCode == countryCode
    }
}
