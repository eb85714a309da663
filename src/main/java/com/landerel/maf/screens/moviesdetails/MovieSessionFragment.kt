/*
 * Shows one tab of movie sessions as a three-column grid. The create factory stores the sessions
 * and a page id in the arguments, and onCreate wires the dependencies and reads those arguments
 * back. onViewCreated then hands the sessions to the presenter, and showMovieSessions builds the
 * grid from the items it receives. Clicks and selection lookups go to the parent fragment, keyed
 * by the page id, and a bus event redraws the grid.
 */
package com.landerel.maf.screens.moviesdetails

import app.di.component.AppComponent
import app.movies.details.MovieSessionPresenterImpl
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.movies.details.MovieSessionPresenter
import app.movies.details.SessionAdapter
import app.movies.details.SessionSelector as MovieDetailsFragmentInterface
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.movies.Screen
import i.a0.a.g.f.widget.SkipTypeItemDecoration
import com.landerel.maf.screens.common.views.BaseMvpFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_movie_session.*

class MovieSessionFragment : BaseMvpFragment<MovieSessionView, MovieSessionPresenter>(), MovieSessionView {

    companion object {
        private const val KEY_MOVIES = "KEY_MOVIES"
        private const val KEY_PAGE_ID = "KEY_PAGE_ID"

        // Builds a page showing the given sessions, tagged with the page id used for session selection
        fun create(sessions: ArrayList<Screen>, pageId: String): Fragment {
            val fragment = MovieSessionFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_MOVIES, sessions)
            bundle.putString(KEY_PAGE_ID, pageId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var adapter: SessionAdapter
    private lateinit var fragmentInterface: MovieDetailsFragmentInterface
    private lateinit var sessions: ArrayList<Screen>
    private lateinit var pageId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement the session selector, or this cast throws when the
        // fragment attaches.
        fragmentInterface = parentFragment as MovieDetailsFragmentInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // These fields are set before super.onCreate, so they already hold values while the base
        // class's onCreate runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = MovieSessionPresenterImpl()
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)

        // Both arguments are required, so a fragment not built through create fails here on the
        // non-null assertion.
        sessions = getParamsSafe<Any>(KEY_MOVIES)!! as ArrayList<Screen>
        pageId = getParamsSafe<Any>(KEY_PAGE_ID)!! as String
    }

    override val firebaseScreenName: Int? get() {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_movie_session, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showScreens(sessions)


        // Each selection-changed event redraws the grid on the main thread, so every page shows
        // the current selection. The handler uses adapter, which is set only once
        // showMovieSessions has run.
        val subscriptionSessionChange = RxBus.observe<Any>(BusEventType.ON_MOVIE_SELECTED_ITEM_CHANGED)?.observeOn(AndroidSchedulers.mainThread())?.subscribe { adapter.notifyDataSetChanged() }

        subscriptionSessionChange?.let {
            compositeDisposable.add(it)
        }
    }

    override fun showMovieSessions(viewableSessions: ArrayList<SessionAdapter.AdapterItem>) {

        // Both callbacks pass pageId, so the parent can tell which tab a click or a selection
        // query belongs to.
        adapter = SessionAdapter(onItemClicked = {
            fragmentInterface.selectSession(it, pageId)

        }, getSelectedSession = {
            fragmentInterface.getSelectedSession(pageId)
        })
        adapter.dataSource = viewableSessions
        val manager = GridLayoutManager(fragmentContext, 3)
        manager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
            // For example, items of types 1, 0, 0, 0, 0 give a full-width first row, then three
            // single cells, then the last cell on a new row.
            override fun getSpanSize(position: Int): Int {
                // view types 1 and 2 span all three columns, every other item takes one column
                return when (adapter.getItemViewType(position)) {
                    1 -> 3
                    2 -> 3
                    else -> 1
                }
            }
        })
        // recyclerSessions comes from the layout and may be null, in which case these calls do
        // nothing.
        recyclerSessions?.layoutManager = manager
        recyclerSessions?.addItemDecoration(SkipTypeItemDecoration(50, intArrayOf(1, 2)))
        recyclerSessions?.adapter = adapter

    }

}
