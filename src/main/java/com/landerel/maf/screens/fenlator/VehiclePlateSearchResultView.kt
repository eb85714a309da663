/*
 * Callbacks the plate search result screen exposes to its presenter: session setup, progress and
 * error display, closing, and delivery of search results.
 */
package com.landerel.maf.screens.fenlator

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.usecases.fenlator.VehiclePlateSearchResult

interface VehiclePlateSearchResultView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    /**
     * The fragment treats an empty list as no match found.
     */
    fun onSearchResultsFethed(vehiclePlateSearchResults: ArrayList<VehiclePlateSearchResult>)

    fun showError()

    fun showProgress()
}
