/*
 * Holds the state for the appointment confirmation form: the country list and the selected
 * country, the signed-in user's identity info, and LiveData for OTP state, errors, loading and
 * one-shot events. When the lifecycle it observes reaches ON_CREATE, it marks every country as
 * selectable, publishes the list and picks the default country. For a logged-in user it then
 * subscribes to the user-info stream to fill in the phone details. Each writable MutableLiveData
 * is paired with a read-only LiveData view of the same object.
 */
package com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.auth.model.IdentityInfo
import com.dranotix.authentication.AuthenticationManager
import app.ui.base.BaseViewModel
import app.lifecycle.LiveEvent
import ui.indexclick.CountryCode
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import app.states.AddressUiState
import com.dranotix.malls.common.model.user.Gender as Gender2
import app.melrobex.booking.confirm.ConfirmEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * The countries list is the caller's own and is changed in onCreate. It must contain the dial code
 * looked up there.
 */
class ConfirmAppointmentViewModel(private val countries: ArrayList<CountryCode>, val termsAndConditionsUrl: String, val privacyPolicyUrl: String, private val authenticationManager: AuthenticationManager) : BaseViewModel(), LifecycleObserver {
    val selectedCountryData = MutableLiveData<CountryCode>()
    val selectedCountry: LiveData<CountryCode> = selectedCountryData
    val countriesData = MutableLiveData<ArrayList<CountryCode>>()
    val countriesLive: LiveData<java.util.ArrayList<CountryCode>> = countriesData
    val phoneVerificationData = MutableLiveData<IdentityInfo>()
    val phoneVerificationLive: LiveData<IdentityInfo> = phoneVerificationData
    val otpStateData = MutableLiveData<Gender2>()
    val otpStateLive: LiveData<Gender2> = otpStateData
    val errorMessageData = MutableLiveData<String>()
    val errorMessageLive: LiveData<String> = errorMessageData
    @JvmField val singleEvents = LiveEvent<ConfirmEvent>()
    @JvmField val bookAppointmentData = MutableLiveData<BookAppointment>()
    val loadingState = MutableLiveData<AddressUiState>()

    /**
     * Set to the latest IdentityInfo emitted by the stream; it stays null for a logged-out user or
     * until the first emission.
     */
    var selectedCountryCode: IdentityInfo? = null

    /**
     * Runs only after the view model is added as an observer to a lifecycle; without that, the
     * country list and the default selection are never published.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        countries.forEach {
            it.isSelectable = true
        }
        countriesData.value = countries
        // findCountryByCode uses first, which throws NoSuchElementException if no country has this
        // dial code.
        selectedCountryData.value = findCountryByCode("971") //default to UAE

        // A logged-out user stops here, so phoneVerificationData stays empty.
        if (!authenticationManager.isLoggedIn()) return
        // Every item from userInfo is replaced by a subscription to userInfoStream, with errors
        // not delayed and no limit on concurrent inner streams. Results are delivered on the main
        // thread.
        val data = authenticationManager.userInfo
                           .flatMap<IdentityInfo>({authenticationManager.userInfoStream}, false, Int.MAX_VALUE)
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe({
                               selectedCountryCode = it
                               phoneVerificationData.postValue(it)
                           }, {})
        // Adds the subscription to compositeDisposable, so it is disposed together with the view
        // model's other subscriptions.
        data.addTo(compositeDisposable)
    }

    fun findCountryByCode(countryCode: String): CountryCode {
        // Returns the first match if several countries share a dial code.
        return countries.first { it.dialCode == countryCode }
    }
}
