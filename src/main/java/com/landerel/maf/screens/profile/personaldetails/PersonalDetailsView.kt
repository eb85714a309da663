/*
 * Declares what a personal-details screen must offer to the code driving it: showing and hiding
 * progress and errors, opening nationality, country-code and residence pickers from given lists,
 * switching between logged-in and logged-out layouts, and filling fields from IdentityInfo.
 */
package com.landerel.maf.screens.profile.personaldetails

import app.auth.model.IdentityInfo
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.Nationality

interface PersonalDetailsView: BaseScreenContract {
    fun showError()
    fun showProgress()
    fun hideProgress()
    fun showErrorMessage(errorMessage: Int)
    fun showNationalityPicker(nationalities: ArrayList<Nationality>)
    fun showCountryCodePicker(countries: ArrayList<Country>)
    fun showResidencePicker(countries: ArrayList<Country>)
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()
    fun fillUserDetails(identityInfo: IdentityInfo)
    fun finish()
    fun showEditProfileSuccessDialog()
    val errorHandler: ErrorHandler?
    fun handleError(error: Throwable)
}
