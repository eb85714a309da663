/*
 * Declares the movie details presenter contract: turning a movie's days into pages, opening a
 * trailer, and keeping the current session selection.
 */
package app.movies.details

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.movies.Movie
import com.landerel.maf.screens.moviesdetails.MovieDetailsView

interface MovieDetailsPresenter : BackStackAware<MovieDetailsView> {

    fun loadMovieDays(movie: Movie)
    fun openTrailer(url: String?)
    fun setSessionSelector(sessionSelector: Pair<String, SessionAdapter.SessionItem>?)
    fun getSessionSelector(): Pair<String, SessionAdapter.SessionItem>?

}
