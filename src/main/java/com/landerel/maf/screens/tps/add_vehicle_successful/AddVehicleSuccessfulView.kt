/*
 * Contract that the presenter uses to drive this screen: navigation to card pages, closing the
 * wizard, the cancel dialog, progress, errors, and logged-in or logged-out configuration.
 */
package com.landerel.maf.screens.tps.add_vehicle_successful

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface AddVehicleSuccessfulView : BaseScreenContract {
    fun openCardListPage(vehicleId: String)
    fun openStaticCardInfoPage(vehicleId: String)
    fun closeAddCardWizard()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun showError()
    fun showProgress()
    fun hideProgress()
    val errorHandler: ErrorHandler
    fun finish()
    fun authenticationDisabled()
    fun showCancelAlertDialog()
}
