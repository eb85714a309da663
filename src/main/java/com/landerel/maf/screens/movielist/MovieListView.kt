/*
 * Screen contract that receives pager items, session state, progress and error signals, exposes an
 * error handler and can close the screen.
 */
package com.landerel.maf.screens.movielist

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface MovieListView: BaseScreenContract {
    fun bindItems(datasource: ArrayList<MoviesPagerAdapter.PagerItem>)
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun showProgress()
    fun hideProgress()
    fun showError()
    val errorHandler: ErrorHandler
    fun finish()
}
