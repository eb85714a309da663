/*
 * Declares the personal-details screen's actions: country and nationality lookup by ISO code, the
 * country-code, nationality and residence pickers, form validation, loading the current user and
 * submitting profile updates.
 */
package app.profile.personaldetails

import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.Nationality
import com.landerel.maf.screens.profile.personaldetails.PersonalDetailsView

import app.midaren.rx.BackStackAware
import app.validation.InputValidator

interface PersonalDetailsPresenter : BackStackAware<PersonalDetailsView> {
    fun findUaeCountry(): Country

    /**
     * Gives null when the mall has no country list or when no entry matches.
     */
    fun findCountryByIsoCode(isoCode: String?): Country?

    fun updateUserDetails(
        gendre: String?,
        name: String,
        lastName: String,
        dateOfBirth: String,
        phoneCountryCode: String,
        fullPhone: String,
        nationality: String,
        country: String
    )

    fun openCountryCodePicker()

    fun openNationalityPicker()

    fun getInputValidator(): InputValidator

    fun openResidencePicker()

    fun loadUserData()

    fun validateInputs(
        name: String,
        lastName: String,
        mobile: String,
        birthDate: String?,
        nationality: String?,
        residence: String?
    ): Boolean

    fun findNationalityByIsoCode(isoCode: String?): Nationality?
}
