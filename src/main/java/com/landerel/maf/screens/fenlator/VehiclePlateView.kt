/*
 * Callbacks for the plate entry screen. Besides progress, errors and session setup, it receives
 * the vehicle list and controls the search field text, plate selection, search button state and
 * login banner. It also opens the result page for a plate.
 */
package com.landerel.maf.screens.fenlator

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface VehiclePlateView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()

    /**
     * The elements are untyped, so the implementer decides how to render each one.
     */
    fun onVehicleListFetched(allItems: ArrayList<Any>)

    /**
     * The argument may be null.
     */
    fun setSearchFieldText(selectedVehicle: String?)

    fun switchToPlateTypingOnlyMode()

    fun unselectPlate()

    fun enableSearchButton(shouldEnable: Boolean)

    fun changeLoginBannerVisibility(visible: Boolean)

    fun openSearchResultPage(vehicleNumber: String)
}
