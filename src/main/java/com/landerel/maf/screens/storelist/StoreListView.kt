/*
 * Declares the callbacks a store list screen gives its presenter. They cover session layout
 * switches, fetched stores and search results, which may be null, clearing search results,
 * progress and error display, an error handler and closing.
 */
package com.landerel.maf.screens.storelist

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.usecases.stores.Store

interface StoreListView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun onStoresFetched(stores: ArrayList<Store>?)

    fun updateSearchResults(searchResults: ArrayList<Store>?)

    fun clearSearchResults()

    fun showProgress()

    fun hideProgress()

    fun showError()

    val errorHandler: ErrorHandler

    fun finish()
}
