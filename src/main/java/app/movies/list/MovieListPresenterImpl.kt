/*
 * Turns a stream of date-grouped movies into pager pages for the list view. setMovies stores the
 * observable; loadMovies shows progress, subscribes on the main thread, and hides progress on the
 * first value or on an error. Each emission binds a new set of pages. The subscription is added to
 * compositeDisposable.
 */
package app.movies.list

import app.midaren.rx.BasePresenter2
import app.ui.util.toArrayList
import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.screens.movielist.MovieListView
import com.landerel.maf.screens.movielist.MoviesPagerAdapter
import app.rx.callbacks.TicketAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class MovieListPresenterImpl : BasePresenter2<MovieListView>(), MovieListPresenter {

    /**
     * Stays null until setMovies is called. While it is null, loadMovies shows progress and
     * subscribes to nothing.
     */
    private var movies: Observable<ArrayList<MovieGroupedByDate>>? = null

    override fun loadMovies() {

        getView().showProgress()

        movies
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ movieGroups ->

                getView().hideProgress()

                // Each date group becomes one page: a BehaviorRelay that already holds that
                // group's movies, plus the group's title and subtitle. The cast requires every
                // movie to be a TicketAdapter.TicketItem, and throws otherwise.
                val movies = movieGroups?.map { movies ->
                    MoviesPagerAdapter.PagerItem(
                        BehaviorRelay.createDefault(movies.movies.map { it as TicketAdapter.TicketItem }.toArrayList()),
                        movies.title,
                        movies.subTitle
                    )
                }?.toArrayList()

                movies?.let {
                    getView().bindItems(movies)
                }

            }, {
                getView().hideProgress()
            })
            ?.addTo(compositeDisposable)

    }

    override fun setMovies(movies: Observable<ArrayList<MovieGroupedByDate>>)  {
        this.movies = movies
    }

}
