/*
 * Contract for one sessions tab: the same auth, error and progress hooks as the details screen,
 * plus showing the list of session adapter items.
 */
package com.landerel.maf.screens.moviesdetails

import app.movies.details.SessionAdapter
import app.ui.bottomsheet.BaseScreenContract

interface MovieSessionView : BaseScreenContract {

    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()
    fun showError()
    val errorHandler: app.core2.ErrorHandler?
    fun finish()
    fun showProgress()
    fun hideProgress()
    fun showMovieSessions(viewableSessions: ArrayList<SessionAdapter.AdapterItem>)
}
