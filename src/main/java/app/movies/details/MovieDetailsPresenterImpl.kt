/*
 * Converts a movie into pager pages, forwards trailer requests to the view, and keeps the chosen
 * session in memory. Each change to the selection is announced on the RxBus first and then stored.
 * getSessionSelector returns whatever was stored last, which is null until the first set.
 */
package app.movies.details

import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.midaren.rx.BasePresenter2
import app.ui.util.toArrayList
import com.dranotix.authentication.bus.RxBusEvent
import com.landerel.maf.data.usecases.movies.Movie
import com.landerel.maf.screens.moviesdetails.MovieDetailsPagerAdapter
import com.landerel.maf.screens.moviesdetails.MovieDetailsView

class MovieDetailsPresenterImpl : BasePresenter2<MovieDetailsView>(), MovieDetailsPresenter {

    /**
     * Holds a string key paired with the chosen session item. It is null when nothing has been
     * chosen.
     */
    private var sessionSelector: Pair<String, SessionAdapter.SessionItem>? = null

    override fun getSessionSelector() = sessionSelector

    override fun loadMovieDays(movie: Movie) {

        // Builds one pager page per movie day, in the same order as movieDays. Each page carries
        // that day's screens and its date.
        val adapterItems = movie.movieDays.map { movieDay ->
            MovieDetailsPagerAdapter.PagerItem(
                movieDay.screens,
                movieDay.date
            )
        }.toArrayList()

        getView().loadMoveSessions(adapterItems)

    }

    override fun setSessionSelector(sessionSelector: Pair<String, SessionAdapter.SessionItem>?) {
        // The event only has a placeholder object as its data, so listeners get the new selection
        // through getSessionSelector and not from the event.
        RxBus.post(
            RxBusEvent(
                type = BusEventType.ON_MOVIE_SELECTED_ITEM_CHANGED,
                data = Any()
            )
        )
        this.sessionSelector = sessionSelector
    }

    override fun openTrailer(url: String?) {
        getView().openMovieTrailer(url!!)
    }

}
