/*
 * Declares what the final confirmation presenter can ask of its screen: progress and error
 * display, logged-in or logged-out setup, dialing, closing and finishing.
 */
package com.landerel.maf.screens.evnolix.finalconfirmation

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface EvnoLixFinalConfirmationView: BaseScreenContract {

    fun authenticationDisabled()

    fun callPhoneNumber(phoneNumber: String)

    fun closeConfirmation()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()
}
