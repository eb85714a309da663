/*
 * Declares the calls the login presenter makes on its screen: progress display, the login outcome,
 * setup for logged-in and logged-out sessions, error reporting, navigation and disabled
 * authentication.
 */
package com.landerel.maf.screens.authentication.login

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface LoginView : BaseScreenContract {

    fun showProgress()

    fun hideProgress()

    fun notifyLoginCompleted()

    fun notifyLoginApiSuccess()

    fun notifyLoginFailed(errorMessage: Int?)

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    val errorHandler: ErrorHandler

    fun showError()

    fun finish()

    fun showPreferencesScreen()

    fun authenticationDisabled()
}
