/*
 * Declares what a presenter can ask of the how-it-works screen: error and progress display,
 * session setup, an error handler and closing.
 */
package com.landerel.maf.screens.tps.how_it_works

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface HowItWorksView : BaseScreenContract {
    fun showError()
    fun showProgress()
    fun hideProgress()

    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()

    val errorHandler: ErrorHandler

    fun finish()
}
