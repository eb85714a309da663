/*
 * Shows a titled movie screen whose movie groups are split across swipeable tabs. create keeps the
 * movie stream on the instance and puts the title and store in arguments. onCreate wires up the
 * presenter and analytics objects, hands the presenter the stream and reads the arguments back.
 * Once the view exists, loading is requested, and bindItems turns the pager items it receives into
 * an adapter linked to the tab strip.
 */
package com.landerel.maf.screens.movielist

import app.di.component.AppComponent
import app.movies.list.MovieListPresenterImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.movies.list.MovieListPresenter
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.tabs.TabLayout
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpFragment
import io.reactivex.Observable

class MovieListFragment : BaseMvpFragment<MovieListView, MovieListPresenter>(), MovieListView {

    companion object {
        fun create(
            title: String,
            movies: Observable<ArrayList<MovieGroupedByDate>>,
            store: Store
        ): MovieListFragment {
            // datasource is held only in this instance, not in arguments; it must be set before
            // onCreate, which hands it to the presenter. One the system re-creates closes there.
            return MovieListFragment().apply {
                this.datasource = movies

                // Title and store go in the arguments bundle, which Android restores when it
                // re-creates the fragment, so Store must be Parcelable.
                arguments = Bundle().apply {
                    putString("KEY_TITLE", title)
                    putParcelable("KEY_STORE", store)
                }
            }
        }
    }

    private lateinit var datasource: Observable<ArrayList<MovieGroupedByDate>>
    private lateinit var adapter: MoviesPagerAdapter
    private var title: String? = null
    private lateinit var store: Store

    override val firebaseScreenName: Int? get() = R.string.sn_movies_list

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // All of these are assigned before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        injectedPresenter = MovieListPresenterImpl()
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)

        if (::datasource.isInitialized) presenter.setMovies(datasource) else finishAndCommit()
        title = getParamsSafe("KEY_TITLE")
        // The !! throws if the arguments hold no store, for example when the fragment was not
        // built through create.
        store = getParamsSafe("KEY_STORE")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_movie_list, container, false)
    }

    override fun bindItems(datasource: ArrayList<MoviesPagerAdapter.PagerItem>) {
        // A fresh adapter is built on each call, and childFragmentManager nests the tab pages
        // inside this fragment.
        adapter = MoviesPagerAdapter(childFragmentManager, datasource, store)
        // Lookups go through view?, so a call before onCreateView or after the view is gone does
        // nothing.
        view?.findViewById<ViewPager>(R.id.viewPagerMovies)?.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter is
        // attached first.
        view?.findViewById<TabLayout>(R.id.tabLayout)
            ?.setupWithViewPager(view?.findViewById<ViewPager>(R.id.viewPagerMovies))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts only once the view exists, because bindItems needs the pager and tab
        // views.
        presenter.loadMovies()

        bindViews()
    }

    private fun bindViews() {
        // Assign title
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<TextView>(R.id.textTitle)?.text = title
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<ImageButton>(R.id.imageTopBarBack)?.setOnSafeClickListener {
                activity?.onBackPressed()
            }
    }

    /**
     * Returning true marks the back press as handled once the screen has finished itself.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
