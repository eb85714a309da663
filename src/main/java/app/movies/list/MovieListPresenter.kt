/*
 * Declares a presenter that is given a stream of movies grouped by date and shows it on the list
 * view. setMovies must be called before loadMovies.
 */
package app.movies.list

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.screens.movielist.MovieListView
import io.reactivex.Observable

interface MovieListPresenter : BackStackAware<MovieListView> {

    fun loadMovies()

    fun setMovies(movies: Observable<ArrayList<MovieGroupedByDate>>)

}
