/*
 * Declares what the product details presenter may ask of its screen: progress and error display,
 * session-based setup, closing, and opening a titled web page.
 */
package com.landerel.maf.screens.productdetails

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface ProductDetailsView : BaseScreenContract {
    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun navigateTWebView(title: String, url: String)

    fun showError()

    fun showProgress()
}
