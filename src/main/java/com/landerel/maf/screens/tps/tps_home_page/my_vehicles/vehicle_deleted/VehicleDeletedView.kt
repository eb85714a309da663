/*
 * Declares what the vehicle-deleted screen exposes: closing, error and progress display,
 * session-state configuration, and the ErrorHandler it supplies.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_vehicles.vehicle_deleted

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface VehicleDeletedView : BaseScreenContract {

    val errorHandler: ErrorHandler

    fun finish()
    fun showError()
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun showProgress()
    fun hideProgress()
}
