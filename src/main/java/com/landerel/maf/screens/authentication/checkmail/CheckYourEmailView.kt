/*
 * Declares what the check-your-email screen must offer beyond BaseScreenContract: an error
 * handler, session setup, closing, and progress and error display.
 */
package com.landerel.maf.screens.authentication.checkmail

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface CheckYourEmailView : BaseScreenContract {
    val errorHandler: ErrorHandler

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    fun hideProgress()

    fun showError()

    fun showProgress()
}
