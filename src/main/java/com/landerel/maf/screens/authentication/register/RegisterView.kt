/*
 * Declares the callbacks a registration screen implements on top of BaseScreenContract. These
 * cover reporting registration success or failure, toggling three boolean input-rule indicators,
 * exposing the entered email and an ErrorHandler, showing progress, errors and the country or
 * nationality pickers, and adapting the screen to the session state.
 */
package com.landerel.maf.screens.authentication.register

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.Nationality
import java.util.ArrayList

interface RegisterView : BaseScreenContract {

    fun notifyRegistrationSuccessFull()

    fun notifyRegistrationFailed(errorMessage: Int?)

    fun setCharCountStatus(hasEnoughChars: Boolean)

    fun setUpperCaseStatus(hasUpperChar: Boolean)

    fun setHasNumberStatus(hasNumber: Boolean)

    fun getEmail(): String?

    val errorHandler: ErrorHandler

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun showCountryCodePicker(countries: ArrayList<Country>)

    fun showNationalityPicker(nationalities: ArrayList<Nationality>)

    fun showResidencePicker(countries: ArrayList<Country>)

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun showingUserExistsDialog()

    fun authenticationDisabled()

    fun finish()
}
