/*
 * Declares the calls a presenter can make on the permissions screen: session setup, progress,
 * errors, and marking the Bluetooth and location steps done.
 */
package com.landerel.maf.screens.homescreen.map.permissionsDialog

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface PermissionView: BaseScreenContract {
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()
    fun finish()
    fun getErrorHandler(): ErrorHandler
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun showBluetoothSuccessful()
    fun showLocationSuccessful()
}
