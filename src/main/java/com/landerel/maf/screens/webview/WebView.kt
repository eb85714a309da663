/*
 * Declares what a web-page screen exposes: an error handler, error and progress display, hooks for
 * logged-in, logged-out and disabled authentication, and closing.
 */
package com.landerel.maf.screens.webview

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface WebView : BaseScreenContract {

    val errorHandler: ErrorHandler
    fun showError()

    fun showProgress()
    fun hideProgress()
    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()
}
