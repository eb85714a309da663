/*
 * Declares the screen operations the parking presenter can call: bind a possibly null summary,
 * switch session modes, toggle loading, report errors and finish.
 */
package com.landerel.maf.screens.parkinghome

import com.landerel.maf.data.usecases.parking.ParkingSummary
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface ParkingHomeView : BaseScreenContract {

    fun bindData(parkingSummary: ParkingSummary?)

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun authenticationDisabled()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()
}
