/*
 * Contract the movie details screen must fulfil: login and auth states, error display, progress,
 * loading the session tabs as pager items and opening a trailer url.
 */
package com.landerel.maf.screens.moviesdetails

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface MovieDetailsView : BaseScreenContract {
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()
    fun showError()
    val errorHandler: ErrorHandler?
    fun finish()
    fun showProgress()
    fun hideProgress()

    fun loadMoveSessions(sessionItems: ArrayList<MovieDetailsPagerAdapter.PagerItem>)
    fun openMovieTrailer(url: String)
}
