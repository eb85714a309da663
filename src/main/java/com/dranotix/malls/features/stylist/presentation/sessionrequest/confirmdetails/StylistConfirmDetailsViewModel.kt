/*
 * Holds the state of the confirm-details screen. The constructor provides the country list, the
 * two legal URLs and the managers. Most state is exposed as a mutable `LiveData` paired with a
 * read-only view, and the fragment writes the mutable ones directly. On `ON_CREATE` a logged-in
 * user's identity is loaded and published through `countryCode`.
 */
package com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.auth.model.IdentityInfo
import com.dranotix.authentication.AuthenticationManager
import app.ui.base.BaseViewModel
import ui.indexclick.CountryCode
import analytics.events.AnalyticsManager
import com.dranotix.malls.common.model.user.Gender
import com.dranotix.malls.features.stylist.data.model.ScheduleSessionResponse
import stylist.result.mapper.StylistRepositoryProvider
import app.ui.lambda.StylistUiState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.stylist.sessionrequest.confirmdetails.ErrorConsumer

class StylistConfirmDetailsViewModel(
    @JvmField val stylistUseCase: StylistRepositoryProvider,
    val countries: ArrayList<CountryCode>,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String,
    private val authenticationManager: AuthenticationManager,
    val analyticsManager: AnalyticsManager
) : BaseViewModel(), LifecycleObserver {

    /**
     * Returns the first country whose `dialCode` equals `code`. It throws `NoSuchElementException`
     * when none matches.
     */
    fun findCountryByCode(code: String): CountryCode {
        return countries.first { it.dialCode == code }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Guests load nothing. identityInfo stays null and countryCode never emits.
        if (!authenticationManager.isLoggedIn()) return

        // Every emission of `userInfo` subscribes to `userInfoStream` again. Concurrency is
        // unbounded and errors are not delayed. Each resulting `IdentityInfo` is stored and posted
        // on the main thread, and several posts made before the dispatch collapse into the latest
        // one.
        authenticationManager.userInfo
            .flatMap<IdentityInfo>({
                authenticationManager.userInfoStream
            }, false, Int.MAX_VALUE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ErrorConsumer { it: IdentityInfo ->
                    identityInfo = it
                    mutableCountryCode.postValue(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Only the subscription in `onCreate` assigns this, so it remains null for guests.
     */
    var identityInfo: IdentityInfo? = null
    @JvmField val formState = MutableLiveData<StylistUiState>()
    val scheduleResponse = MutableLiveData<ScheduleSessionResponse>()
    /**
     * Each mutable `LiveData` is exposed through its read-only counterpart for observers. The
     * fragment sets the mutable one to push a value.
     */
    val mutableSelectedCountry = MutableLiveData<CountryCode>()
    val selectedCountry: LiveData<CountryCode> = mutableSelectedCountry
    val mutableCountries = MutableLiveData<ArrayList<CountryCode>>()
    val countriesLiveData: LiveData<ArrayList<CountryCode>> = mutableCountries
    val mutableCountryCode = MutableLiveData<IdentityInfo>()
    val countryCode: LiveData<IdentityInfo> = mutableCountryCode
    val mutableValidation = MutableLiveData<Gender>()
    val validation: LiveData<Gender> = mutableValidation
    val mutableTermsText = MutableLiveData<String>()
    val termsText: LiveData<String> = mutableTermsText
}
