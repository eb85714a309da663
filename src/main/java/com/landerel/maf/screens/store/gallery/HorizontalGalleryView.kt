/*
 * Contract the gallery fragment implements for its presenter, covering progress display,
 * login-state configuration, errors and closing the screen.
 */
package com.landerel.maf.screens.store.gallery

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface HorizontalGalleryView : BaseScreenContract {

    val errorHandler: ErrorHandler

    fun showProgress()

    fun hideProgress()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun authenticationDisabled()

    fun showError()

    fun finish()
}
