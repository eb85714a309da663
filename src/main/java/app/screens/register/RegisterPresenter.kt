/*
 * Contract for the registration screen. It validates the form and submits the registration. It
 * opens pickers for nationality, residence and phone country code. It also exposes the input
 * filter, validator and default country that the view uses.
 */
package app.screens.register

import android.text.InputFilter
import app.midaren.rx.BackStackAware
import app.validation.InputValidator
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.screens.authentication.register.RegisterView

interface RegisterPresenter :
    BackStackAware<RegisterView> {
    val inputFilter: InputFilter
    /**
     * Nationality, date of birth and country code are nullable here but non-null in registerUser,
     * so a caller must resolve them before registering.
     */
    fun validateInputs(name: String,
                       lastName: String,
                       email: String,
                       password: String,
                       termsAccepted: Boolean,
                       mobile: String,
                       nationality: String?,
                       dateOfBirth: String?,
                       countryCode: String?): Boolean

    fun registerUser(email: String,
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
                     acceptedTerms: Boolean)

    fun showNationalities()

    fun showResidencePicker2()

    fun showCountryCodes()

    val defaultCountry: Country

    val inputValidator: InputValidator

}
