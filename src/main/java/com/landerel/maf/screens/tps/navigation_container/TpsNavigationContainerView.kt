/*
 * Declares the same members as HowItWorksView for the TPS navigation container screen: error,
 * progress, session setup, error handler and finish.
 */
package com.landerel.maf.screens.tps.navigation_container

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface TpsNavigationContainerView : BaseScreenContract {
    fun showError()
    fun showProgress()
    fun hideProgress()

    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()

    val errorHandler: ErrorHandler

    fun finish()
}
