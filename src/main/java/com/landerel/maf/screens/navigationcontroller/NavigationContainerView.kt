/*
 * Screen contract, extending BaseScreenContract, through which a caller sets up logged-in or
 * logged-out states, shows progress or errors, and closes the screen.
 */
package com.landerel.maf.screens.navigationcontroller

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface NavigationContainerView : BaseScreenContract {

    fun configureForLoggedOutSession()

    fun configureForLoggedInSession()

    fun finish()

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun authenticationDisabled()

    fun getErrorHandler(): ErrorHandler
}
