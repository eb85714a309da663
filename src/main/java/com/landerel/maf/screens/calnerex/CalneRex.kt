/*
 * Screen contract the presenter calls back on for error and progress display, session-state setup,
 * showing the user's email, closing the screen and reporting a finished registration.
 */
package com.landerel.maf.screens.calnerex

import app.core2.ErrorHandler
import app.auth.model.IdentityInfo
import app.ui.bottomsheet.BaseScreenContract

interface CalneRex : BaseScreenContract{
    fun showError()
    fun getErrorHandler(): ErrorHandler
    fun onRegiesterUserSuccessfully()
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun finish()
    fun showProgress()
    fun hideProgress()
    fun showingUserEmail(userProfile: IdentityInfo)
    fun showViewProgress()
    fun hideViewProgress()
    fun showSomethingWentWrongPopup()
}
