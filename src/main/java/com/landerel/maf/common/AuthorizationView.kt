/*
 * Lists the callbacks a presenter uses to drive the authentication screen: progress and error
 * display, session setup, finishing with or without success, opening the home or splash screen,
 * and running Activity-bound actions.
 */
package com.landerel.maf.common

import android.app.Activity
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface AuthorizationView : BaseScreenContract {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun finish()
    fun notifyAuthenticationCompleted()
    fun notifyAuthenticationSuccess()
    fun showErrorMessage(errorMessage: Int?)
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun handleUniversalAuth0ViewEvent(viewEvent: (activity: Activity) -> Unit)
    fun startHomeActivity()
    fun startSplashActivity()
    fun getErrorHandler(): ErrorHandler
    fun authenticationDisabled()

}
