/*
 * Defines the screen contract for the tab host, adding session-state setup, error and progress
 * display, and finishing.
 */
package com.landerel.maf.screens.tps.tps_home_page

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface TpsHomePageView : BaseScreenContract {
    val errorHandler: ErrorHandler?
    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun showError()
    fun showProgress()
    fun hideProgress()
    fun authenticationDisabled()
    fun finish()
}
