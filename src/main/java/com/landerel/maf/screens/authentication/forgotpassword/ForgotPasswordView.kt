/*
 * Declares what the forgot-password screen must offer beyond BaseScreenContract. This covers an
 * error handler, session setup, closing, progress and error display, and a reset-result callback
 * taking a nullable outcome.
 */
package com.landerel.maf.screens.authentication.forgotpassword

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface ForgotPasswordView : BaseScreenContract {
    val errorHandler: ErrorHandler

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    fun hideProgress()

    fun notifyResetPasswordResult(isSuccess: Boolean?)

    fun showError()

    fun showProgress()
}
