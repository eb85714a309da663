/*
 * Lists the calls a presenter can make on its view: error and progress display, closing, and
 * session-dependent setup.
 */
package com.landerel.maf.screens.common.views

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface DefaultView : BaseScreenContract {
    fun showError()

    fun showProgress()

    fun hideProgress()

    fun finish()

    val errorHandler: ErrorHandler

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()
}
