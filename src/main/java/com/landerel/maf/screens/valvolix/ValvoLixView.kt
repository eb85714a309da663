/*
 * Callbacks the offers presenter drives on its screen: error and progress display, session setup,
 * closing, delivering tab items built from fetched offers, and opening a store on the map.
 */
package com.landerel.maf.screens.valvolix

import com.landerel.maf.data.usecases.stores.Store

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface ValvoLixView : BaseScreenContract {
    val errorHandler: ErrorHandler
    fun showError()
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun finish()
    fun showProgress()
    fun hideProgress()
    fun onOffersFetched(offers : ArrayList<OffersPagerAdapter.PagerItem>?)
    fun openStoreOnMap(store: Store?)
}
