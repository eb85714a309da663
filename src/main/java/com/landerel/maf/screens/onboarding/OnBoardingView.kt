/*
 * Declares the calls an onboarding screen must support: session setup for logged-in or logged-out
 * users, finishing, progress and error display, and an error handler.
 */
package com.landerel.maf.screens.onboarding

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface OnBoardingView : BaseScreenContract {
    fun authenticationDisabled()
    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun finish()
    fun showProgress()
    fun hideProgress()
    fun showError()
    val errorHandler: ErrorHandler
}
