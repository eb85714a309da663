/*
 * Contract an offers screen implements over BaseScreenContract: session, progress and error
 * handling plus callbacks that deliver fetched offers, reveal the list and scroll to an offer by
 * id.
 */
package com.landerel.maf.screens.offers

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.events.adapter.EventListItems

interface OffersListView : BaseScreenContract {
    fun configureForLoggedOutSession()

    fun configureForLoggedInSession()

    fun finish()

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun authenticationDisabled()

    val errorHandler: ErrorHandler

    fun onOffersFetched(offers: ArrayList<out EventListItems.EventItemWithDetails>)

    fun makeRecyclerViewVisible()

    fun scrollToItem(offer: String?)
}
