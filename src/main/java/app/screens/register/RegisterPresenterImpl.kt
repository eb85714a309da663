/*
 * Drives the registration screen. It validates the form and updates the password rule indicators,
 * then sends the registration through the authentication manager. It maps the outcome to a
 * success, user-exists or failure message on the view. Picker data comes from the active mall in
 * AppState, and each picker opens only when its list is non-null.
 */
package app.screens.register

import android.text.InputFilter
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.ui.util.toArrayList
import app.validation.InputValidator
import app.validation.InputValidator.PasswordRule
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.screens.authentication.register.RegisterView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class RegisterPresenterImpl(
    override val inputValidator: InputValidator,
    private val authenticationManager: AuthenticationManager
) : BasePresenter2<RegisterView>(), RegisterPresenter {

    /**
     * A new NoWhitespaceFilter instance is created on every read of this property.
     */
    override val inputFilter: InputFilter
        get() = InputValidator.NoWhitespaceFilter()

    override fun validateInputs(name: String,
                                lastName: String,
                                email: String,
                                password: String,
                                termsAccepted: Boolean,
                                mobile: String,
                                nationality: String?,
                                dateOfBirth: String?,
                                countryCode: String?): Boolean {

        // Stops at the first failing field check; mobile must be both non-empty and a valid phone
        // number.
        val allValidInputFields = inputValidator.isValidName(name) &&
            inputValidator.isValidLastName(lastName) &&
            inputValidator.isValidEmail(email) &&
            inputValidator.isPhoneNumberNotEmpty(mobile) &&
            inputValidator.isValidPhoneNumber(mobile)

        // Nationality and date of birth only need to be non-null, while countryCode must also pass
        // isNotEmpty.
        val isResidenceValid = nationality != null && dateOfBirth != null && inputValidator.isNotEmpty(countryCode)

        // The result holds the rules the password breaks, and each indicator below is on when its
        // rule is absent. For example, a password that breaks only NO_NUMBER shows the count and
        // case indicators as met.
        val passwordValidationResults = inputValidator.validatePassword(password)
        view.setCharCountStatus(PasswordRule.INSUFFICIENT_CHARACTER_COUNT !in passwordValidationResults)
        view.setHasNumberStatus(PasswordRule.NO_NUMBER !in passwordValidationResults)
        view.setUpperCaseStatus(PasswordRule.NO_UPPERCASE_LOWERCASE !in passwordValidationResults)

        // Any broken rule fails the password, including rules with no indicator.
        val allValidPassword = passwordValidationResults.isEmpty()

        // Every operand is already computed above, so the result is true only when fields,
        // password, residence and terms all pass.
        return allValidInputFields.and(allValidPassword)
            .and(isResidenceValid)
            .and(termsAccepted)
    }

    override fun registerUser(email: String,
                              password: String,
                              firstName: String,
                              lastName: String,
                              gender: String,
                              registeredFrom: String,
                              mobile: String,
                              nationaility: String,
                              country: String,
                              dateOfBirth: String,
                              phoneCountryCode: String,
                              acceptedTerms: Boolean) {
        // Progress is hidden again in both the success and the error handler below.
        view.showProgress()
        // The acceptedTerms flag is passed beside the credentials, not inside them.
        authenticationManager.register(AuthenticationManager.Credentials(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password,
            gender = gender,
            registeredFrom = registeredFrom,
            nationality = nationaility,
            mobile = mobile,
            dateOfBirth = dateOfBirth,
            country = country,
            phoneCountryCode = phoneCountryCode
        ), acceptedTerms)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.hideProgress()
                    view.notifyRegistrationSuccessFull()
                },
                {
                    view.hideProgress()
                    if (it is AuthenticationManager.AuthenticationError) {
                        // An error code containing user_exists gets a dedicated dialog; a null
                        // code or any other code shows the error's own message.
                        if (it.errorCode?.contains("user_exists") == true) {
                            view.showingUserExistsDialog()
                        } else {
                            view.notifyRegistrationFailed(it.errorMessage)
                        }
                    } else {
                        // Any other error type falls back to a generic string resource.
                        view.notifyRegistrationFailed(R.string.generic_error_description)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    override fun showNationalities() {
        AppState.activeMall.nationalities?.let {
            view.showNationalityPicker(it)
        }
    }

    override fun showResidencePicker2() {
        AppState.activeMall.countries?.let {
            view.showResidencePicker(it)
        }
    }

    /**
     * Each country is copied with the last constructor argument set to true. No picker opens when
     * the active mall has no country list.
     */
    override fun showCountryCodes() {
        val countries: ArrayList<Country>? = AppState.activeMall.countries?.map {
            Country(it.name, it.phoneCode, it.flagEmoji, it.isoCode, true)
        }?.toArrayList()

        countries?.let {
            view.showCountryCodePicker(it)
        }
    }

    // The country with dialing code 971 is preselected
    override val defaultCountry: Country
        get() = AppState.activeMall.countries!!.first {
            // Compared as a string, so the list must hold a country whose phoneCode is exactly
            // 971; a null list throws at !! and no match throws from first.
            it.phoneCode == "971"
        }
}
