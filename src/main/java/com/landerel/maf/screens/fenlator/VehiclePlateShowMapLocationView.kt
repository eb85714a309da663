/*
 * Callbacks the map-location screen exposes to its presenter: session setup, progress and error
 * display, and closing.
 */
package com.landerel.maf.screens.fenlator

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface VehiclePlateShowMapLocationView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()
}
