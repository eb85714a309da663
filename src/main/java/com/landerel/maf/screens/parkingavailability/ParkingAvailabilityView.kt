/*
 * Lists the calls a parking availability screen must handle: binding the parking rows, session and
 * authentication states, progress, errors and closing, plus an error handler it must expose.
 */
package com.landerel.maf.screens.parkingavailability

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.parking.ParkingAvailabilityAdapter

interface ParkingAvailabilityView : BaseScreenContract {

    fun authenticationDisabled()

    fun bindData(items: ArrayList<ParkingAvailabilityAdapter.ParkingAvailabilityItem>)

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()
}
