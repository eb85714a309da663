/*
 * Declares the contract for a presenter that turns a list of screens into session rows.
 */
package app.movies.details

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.movies.Screen
import com.landerel.maf.screens.moviesdetails.MovieSessionView

interface MovieSessionPresenter : BackStackAware<MovieSessionView> {
    fun showScreens(sessions: ArrayList<Screen>)
}
