/*
 * Flattens screens into one list for SessionAdapter and hands it to the view in a single call.
 * Each screen gives a header, then one row per session, then a separator if another screen
 * follows.
 */
package app.movies.details

import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.movies.Screen
import com.landerel.maf.screens.moviesdetails.MovieSessionView

class MovieSessionPresenterImpl : BasePresenter2<MovieSessionView>(), MovieSessionPresenter {

    override fun showScreens(sessions: ArrayList<Screen>) {

        val adapterItems = arrayListOf<SessionAdapter.AdapterItem>()

        sessions.forEachIndexed { index, screen ->

            adapterItems.add(
                SessionAdapter.HeaderItem(
                    screen.cinemaType
                )
            )

            screen.sessions.forEach { session ->
                adapterItems.add(
                    SessionAdapter.SessionItem(
                        session
                    )
                )
            }

            // A separator goes between screens and never after the last one. With three screens
            // there are separators after the first and the second only.
            if (index != sessions.lastIndex) {
                adapterItems.add(SessionAdapter.SeparatorItem())
            }

        }

        getView().showMovieSessions(adapterItems)

    }

}
