/*
 * Contract through which the presenter pushes receipt pages, errors, progress and session changes
 * to the screen. pageNumber is a var, so both sides read and change the same page counter.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_receipts

import com.landerel.maf.data.usecases.tps.vms.ParkingTransactionData

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface MyReceiptsView : BaseScreenContract {

    val errorHandler: ErrorHandler
    var pageNumber: Int

    fun onReceiptListFetched(receipts : ArrayList<ParkingTransactionData>)
    fun onDoNextPaginator()
    fun showError()
    fun showProgress()
    fun hideProgress()
    fun authenticationDisabled()
    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun finish()

}
