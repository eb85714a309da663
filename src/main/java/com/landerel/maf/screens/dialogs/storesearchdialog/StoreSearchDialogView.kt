/*
 * Contract that the store search dialog implements for its presenter: session and progress hooks,
 * an error handler, and the search result and error callbacks.
 */
package com.landerel.maf.screens.dialogs.storesearchdialog

import com.landerel.maf.data.usecases.stores.Store
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface StoreSearchDialogView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    fun getErrorHandler(): ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()

    /** Show search results */
    fun showSearchResults(result: ArrayList<Store>)

    /** Triggered when search error occurs */
    fun onSearchError(error: Throwable)
}
