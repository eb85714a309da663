/*
 * Lists the callbacks a ticket list screen provides: delivery of fetched tickets, session-based
 * setup, progress and error display, closing, and an error handler.
 */
package com.landerel.maf.screens.ticketlist

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.rx.callbacks.TicketAdapter.TicketItem

interface TicketListView : BaseScreenContract {
    fun onTicketsFetched(it: ArrayList<TicketItem>?)
    fun authenticationDisabled()
    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun finish()
    val errorHandler: ErrorHandler
}
