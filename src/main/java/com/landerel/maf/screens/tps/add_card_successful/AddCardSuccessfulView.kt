/*
 * Declares the calls a presenter can make on the card-added screen: progress, errors, session
 * setup, the cancel dialog, and navigation to home, vehicles or receipts.
 */
package com.landerel.maf.screens.tps.add_card_successful

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface AddCardSuccessfulView : BaseScreenContract {

    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun showProgress()
    fun hideProgress()
    fun showError()
    val errorHandler: ErrorHandler
    fun finish()
    fun openVehiclesScreen()
    fun openReceiptsScreen()
    fun openHomePageScreen()
    fun showCancelAlertDialog()
}
