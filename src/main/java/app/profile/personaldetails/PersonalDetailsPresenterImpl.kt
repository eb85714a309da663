/*
 * Backs the personal-details screen. It reads country and nationality lists from the active mall
 * in AppState, validates fields through InputValidator and submits updates through
 * UpdateProfileInteractor. loadUserData keeps the form in step with the authentication manager's
 * user stream. A successful update refills the form, shows a success dialog and records an
 * analytics event. All subscriptions go into the inherited compositeDisposable.
 */
package app.profile.personaldetails

import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.data.model.UpdateMpassUserProfileRequest
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.Nationality
import com.landerel.maf.screens.profile.personaldetails.PersonalDetailsView

import app.injection.AppState
import app.profile.update.UpdateProfileInteractor
import app.user.extensions.auth.email
import app.validation.InputValidator
import analytics.events.AnalyticsManager
import app.ui.util.handleObservableErrors
import app.ui.util.toArrayList
import app.midaren.rx.BasePresenter2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PersonalDetailsPresenterImpl(
    private val authenticationManager: AuthenticationManager,
    private val inputValidator: InputValidator,
    private val updateMpassUserProfileUseCase: UpdateProfileInteractor,
    private val analyticsManager: AnalyticsManager
) : BasePresenter2<PersonalDetailsView>(), PersonalDetailsPresenter {

    // 971 is the UAE dialing code
    override fun findUaeCountry(): Country =
        AppState.activeMall.countries!!.first { it.phoneCode == "971" }

    /**
     * A null list or no match gives null; a null isoCode matches only an entry whose isoCode is
     * null.
     */
    override fun findCountryByIsoCode(isoCode: String?): Country? =
        AppState.activeMall.countries?.find { it.isoCode == isoCode }

    override fun updateUserDetails(
        gendre: String?,
        name: String,
        lastName: String,
        dateOfBirth: String,
        phoneCountryCode: String,
        fullPhone: String,
        nationality: String,
        country: String
    ) {
        getView().showProgress()

        val updateMpassUserProfileRequest =
            UpdateMpassUserProfileRequest(name, lastName, gendre, fullPhone, dateOfBirth, nationality, country)

        // errorHandler!! throws at once if the view has none. The update runs on the io scheduler
        // and delivers its results on the main thread.
        updateMpassUserProfileUseCase.updateMpassUserProfile(updateMpassUserProfileRequest)
            .handleObservableErrors(getView().errorHandler!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                getView().hideProgress()
                // The form is refilled from the value the update emits, not from the submitted
                // arguments.
                getView().fillUserDetails(it)
                getView().showEditProfileSuccessDialog()

                // Sent only after a successful update. The email comes from the current
                // userInfoStream value; when that is null, it is sent empty.
                analyticsManager.trackEvent(
                    "user_update", mapOf(
                        "customer_first_name" to name,
                        "customer_last_name" to lastName,
                        "customer_email" to authenticationManager.userInfoStream.value?.email()?.toString().orEmpty(),
                        "customer_phone" to fullPhone,
                        "tealium_event" to "user_update",
                        "event_action" to "user_update"
                    )
                )
            }, { error ->
                getView().hideProgress()

                // An AuthenticationError shows its own message, or the generic error string when
                // that message is null; any other throwable goes to the view's handleError.
                when (error) {
                    is AuthenticationManager.AuthenticationError -> {
                        getView().showErrorMessage(error.errorMessage ?: R.string.generic_error_description)
                    }
                    else -> getView().handleError(error)
                }
            })
            .addTo(compositeDisposable)
    }

    override fun openCountryCodePicker() {
        // Each country is copied into a new Country whose last argument is true, so the list held
        // in AppState is not changed. If the mall has no countries, the !! below throws a
        // NullPointerException.
        val countries = AppState.activeMall.countries?.map { country ->
            Country(country.name, country.phoneCode, country.flagEmoji, country.isoCode, true)
        }?.toArrayList()

        getView().showCountryCodePicker(countries!!)
    }

    override fun openNationalityPicker() {
        val nationalityList = AppState.activeMall.nationalities

        // With no nationality list, the picker is simply not opened.
        if (nationalityList != null) {
            getView().showNationalityPicker(nationalityList)
        }
    }


    override fun getInputValidator() = inputValidator

    override fun openResidencePicker() {
        val countries = AppState.activeMall.countries
        // Same null rule as the nationality picker: no country list means no picker.
        if (countries != null) {
            getView().showResidencePicker(countries)
        }
    }


    override fun loadUserData() {
        // Every emission hides progress and refills the form, so later user changes keep updating
        // the view while the subscription lives. Progress is never shown here.
        authenticationManager.userInfoStream.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getView().hideProgress()
                getView().fillUserDetails(it)
            }
            .addTo(compositeDisposable)
    }

    override fun validateInputs(
        name: String,
        lastName: String,
        mobile: String,
        birthDate: String?,
        nationality: String?,
        residence: String?
    ): Boolean {
        // && short-circuits, so checking stops at the first failure, in this order: name, last
        // name, then the two mobile checks.
        return inputValidator.isValidName(name) &&
                inputValidator.isValidLastName(lastName) &&
                inputValidator.isValidPhoneNumber(mobile) &&
                inputValidator.isPhoneNumberNotEmpty(mobile)
    }

    /**
     * Same lookup rule as findCountryByIsoCode, applied to the mall's nationalities.
     */
    override fun findNationalityByIsoCode(isoCode: String?): Nationality? =
        AppState.activeMall.nationalities?.find { it.isoCode == isoCode }
}
