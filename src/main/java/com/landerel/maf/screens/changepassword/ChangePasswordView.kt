/*
 * Declares the callbacks a presenter drives on the change-password screen: progress, errors, reset
 * success or failure, closing and session states.
 */
package com.landerel.maf.screens.changepassword

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface ChangePasswordView : BaseScreenContract {
    val errorHandler: ErrorHandler
    fun onPasswordResetSuccess()
    fun onPasswordResetFailed()
    fun showProgress()
    fun hideProgress()
    fun finish()
    fun showError()
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
}
