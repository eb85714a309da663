/*
 * Holds sign-up state: the constructor supplies country and nationality lists and two URL strings,
 * and each public mutable event field has a read-only LiveData getter returning that same object.
 * Handlers in this package post progress, success and errors here.
 */
package app.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.domain.signup.usecase.SignUpUseCase
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import ui.indexclick.CountryCode
import ui.indexclick.Nationality

class SignUpViewModel(
    val signUpUseCase: SignUpUseCase,
    val countries: ArrayList<CountryCode>,
    val nationalities: ArrayList<Nationality>,
    val termsAndConditionsUrl: String,
    val privacyPolicy: String
) : BaseViewModel() {

    val selectedCountryEvent = MutableLiveData<CountryCode>()
    val selectedCountryData: LiveData<CountryCode>
        get() = selectedCountryEvent

    val countryListEvent = MutableLiveData<ArrayList<CountryCode>>()
    val countryListData: LiveData<ArrayList<CountryCode>>
        get() = countryListEvent

    val nationalityListEvent = MutableLiveData<ArrayList<Nationality>>()
    val nationalityListData: LiveData<ArrayList<Nationality>>
        get() = nationalityListEvent

    val successEvent = LiveEvent<Boolean>()
    val successData: LiveData<Boolean>
        get() = successEvent

    val progressEvent = LiveEvent<Int>()
    val progressData: LiveData<Int>
        get() = progressEvent

    init {
        // errorLiveData comes from BaseViewModel; it is set here to a LiveEvent, so ErrorHandler
        // posts go to that instance.
        errorLiveData = LiveEvent<Throwable>()
    }
}
