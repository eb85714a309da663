/*
 * Shows one movie's details: title, duration, hero image, an expandable description, a trailer
 * button, navigation and booking buttons, and a tabbed pager of session lists. onCreate injects
 * the presenter and managers before the base class runs. onViewCreated then builds every view from
 * `movie` and asks the presenter for the movie's days, which come back through loadMoveSessions.
 * Session pages report a tap through selectSession, which stores a (pageId, session) pair in the
 * presenter. getSelectedSession and the book button both read that pair back later.
 */
package com.landerel.maf.screens.moviesdetails

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import at.blogc.android.views.ExpandableTextView
import com.belongi.citycenter.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.landerel.maf.data.usecases.movies.Movie
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.view.CropImageView
import app.di.component.AppComponent
import app.movies.details.MovieDetailsPresenter
import app.movies.details.MovieDetailsPresenterImpl
import app.movies.details.SessionAdapter
import app.movies.details.SessionSelector
import app.navigation.Navigator
import app.ui.util.getImageLoader
import app.ui.util.isTextEllipsized
import app.ui.util.setClickableHtml
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import java.util.Objects

class MovieDetailsFragment : BaseMvpFragment<MovieDetailsView, MovieDetailsPresenter>(), MovieDetailsView,
	SessionSelector {

	companion object {
		/**
		 * Passed as the top and bottom arguments of setCropOffset on the header image.
		 */
		private const val OFFSET_TOP = 1f
		private const val OFFSET_BOTTOM = 0f
	}

	/**
	 * Must be assigned before the view is created, because initViews and loadMovieDays read it in
	 * onViewCreated and an unset lateinit throws.
	 */
	lateinit var movie: Movie

	/**
	 * Assigned only in loadMoveSessions, and replaced with a new adapter on each call.
	 */
	private lateinit var adapter: MovieDetailsPagerAdapter
	/**
	 * Non-null only when the parent fragment implements Navigator; when it is null, the navigate
	 * and book taps do nothing.
	 */
	private var navigationInterface: Navigator? = null


	/**
	 * Runs from onViewCreated, so the view exists; every lookup uses a safe call, so a missing id
	 * skips that step instead of failing.
	 */
	private fun initViews() {
		prepareMovieTitle()
		prepareToolbar()
		prepareExpandableDescription()

		view?.findViewById<TextView>(R.id.textMovieDate)?.let {
			it.text = getString(R.string.movie_subtitle, movie.duration)
		}

		view?.findViewById<ImageView>(R.id.imageMovieHeader)?.let {
			val glide = getImageLoader()
			glide
					.load(movie.heroImage)
					.into(it)
		}

		// The same id is also looked up as a plain ImageView above, so the layout must use
		// CropImageView for it to get crop offsets.
		view?.findViewById<CropImageView>(R.id.imageMovieHeader)?.setCropOffset(OFFSET_TOP, OFFSET_BOTTOM)

		val movieTrailerUrl = movie.trailerUrl
		val fabPlayTrailer = view?.findViewById<FloatingActionButton>(R.id.fabPlayTrailer)
		// Only hides the button when the url is null or empty; the click listener below is still
		// attached.
		if (movieTrailerUrl.isNullOrEmpty()) fabPlayTrailer?.hide()
		fabPlayTrailer?.setOnSafeClickListener {
			// Reads movie.trailerUrl again at tap time rather than the value captured above.
			presenter.openTrailer(movie.trailerUrl)

		}

		val buttonNavigate = view?.findViewById<MaterialButton>(R.id.buttonNavigate)

		buttonNavigate?.setOnSafeClickListener {
			navigationInterface?.showStoreOnMap(true, movie.store)
		}
		// The tap does nothing until a session has been selected. A selected session without a url
		// is ignored here.
		view?.findViewById<MaterialButton>(R.id.buttonBookYourTicket)?.setOnSafeClickListener {
			// In the stored pair, first is the page id and second is the chosen session item.
			val sessionSelector = presenter.getSessionSelector()
			val sessionUrl = sessionSelector?.second?.session?.url
			if (sessionUrl != null)
				navigationInterface?.showWebView(
						url = sessionUrl,
						title = getString(R.string.book_tickets),
						screenName = getString(R.string.sn_book_movie)
				)
		}
		// The button and its spacer follow the same remote config flag, read once when the views
		// are built.
		buttonNavigate?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())
		view?.findViewById<View>(R.id.viewSpace)?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())
	}

	private fun prepareExpandableDescription() {
		val textDescription = view?.findViewById<ExpandableTextView>(R.id.textDescription)
		// Shows empty text if the movie has no description.
		textDescription?.setClickableHtml(movie.description.orEmpty())
		// Deferred with post because whether the text is ellipsized is only known after the view
		// has been laid out with the new text.
		textDescription?.post {
			// show the read more controls only when the description is cut off
			val visibility = when {
				view?.findViewById<ExpandableTextView>(R.id.textDescription)?.let { it.isTextEllipsized() } == true -> View.VISIBLE
				else -> View.GONE
			}
			view?.findViewById<ImageView>(R.id.imageReadMore)?.visibility = visibility
			view?.findViewById<TextView>(R.id.textReadMore)?.visibility = visibility
		}

		val textReadMore = view?.findViewById<TextView>(R.id.textReadMore)
		textReadMore?.let {
			// Starts with the read-more label; the expand listener below switches it.
			it.setHtmlText(fragmentContext.resources.getString(R.string.read_more))
			it.setOnClickListener {
				expandDescription()
			}
		}
		// Expanding shows the read-less label and turns the arrow 180 degrees over 750 ms;
		// collapsing reverses both.
		textDescription?.addOnExpandListener(object : ExpandableTextView.OnExpandListener {
			override fun onExpand(view: ExpandableTextView) {
				this@MovieDetailsFragment.view?.findViewById<TextView>(R.id.textReadMore)?.setHtmlText(
					fragmentContext.resources.getString(R.string.read_less)
				)
				this@MovieDetailsFragment.view?.findViewById<ImageView>(R.id.imageReadMore)
					?.animate()
					?.rotation(180f)
					?.setDuration(750)
					?.start()

			}

			override fun onCollapse(view: ExpandableTextView) {
				this@MovieDetailsFragment.view?.findViewById<TextView>(R.id.textReadMore)?.setHtmlText(
					fragmentContext.resources.getString(R.string.read_more)
				)
				this@MovieDetailsFragment.view?.findViewById<ImageView>(R.id.imageReadMore)
					?.animate()
					?.rotation(0f)
					?.setDuration(750)
					?.start()
				// After collapse, sets the toolbar's expanded title bottom margin to the
				// description's current height in pixels.
				this@MovieDetailsFragment.view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.let { toolbar ->
					this@MovieDetailsFragment.view?.findViewById<ExpandableTextView>(R.id.textDescription)?.height?.let {
						toolbar.setExpandedTitleMarginBottom(
							it
						)
					}
				}
			}

		})
	}

	private fun prepareMovieTitle() {
		val typeface = ResourcesCompat.getFont(fragmentContext, R.font.futura_semibold)


		view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.setCollapsedTitleTextAppearance(R.style.CollapsedToolBar)

		view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.setCollapsedTitleTypeface(typeface)
		view?.findViewById<TextView>(R.id.textMovieTitle)?.text = movie.title
		// Treats the bar as fully collapsed only on an exact match. With totalScrollRange 400,
		// offset -400 hides the large title and shows the uppercase title in the toolbar, while
		// -399 shows the large title and a single-space toolbar title.
		view?.findViewById<AppBarLayout>(R.id.layoutAppbar)?.addOnOffsetChangedListener(
				AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
					if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
						view?.findViewById<TextView>(R.id.textMovieTitle)?.visibility = View.INVISIBLE
						view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.title =
								movie.title.uppercase()
					} else {
						view?.findViewById<TextView>(R.id.textMovieTitle)?.visibility = View.VISIBLE
						view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)?.title =
								" "
					}
				})
	}

	//prepare back button for toolbar
	private fun prepareToolbar() {
		view?.findViewById<Toolbar>(R.id.toolbar)?.apply {
			setNavigationIcon(R.drawable.icon_back)
			setNavigationOnClickListener {
				activity!!.onBackPressed()
			}
		}
	}

	@get:StringRes
	override val firebaseScreenName: Int? get() = R.string.sn_movie_details

	/**
	 * Returns the stored session only when its page id equals pageId; otherwise, or when nothing
	 * is selected yet, returns null.
	 */
	override fun getSelectedSession(pageId: String) =
		presenter?.getSessionSelector()?.let {
			if (it.first == pageId)
				return@let it.second
			return@let null
		}

	//collapse\expand description and change arrow
	private fun expandDescription() {
		val textDescription = view?.findViewById<ExpandableTextView>(R.id.textDescription)
		// Toggles the description: collapses it when expanded, and expands it otherwise.
		if (textDescription?.isExpanded == true)
			textDescription.collapse()
		else
			textDescription?.expand()

	}

	/**
	 * Called by the presenter after loadMovieDays; each call replaces the adapter with one built
	 * from the given items.
	 */
	override fun loadMoveSessions(sessionItems: ArrayList<MovieDetailsPagerAdapter.PagerItem>) {
		adapter = MovieDetailsPagerAdapter(childFragmentManager, sessionItems)

		val pager = view?.findViewById<ViewPager>(R.id.pagerMovieSessions)
		pager?.adapter = adapter
		// Keeps every page alive: with 5 items the limit is 4. For 0 or 1 items the value is below
		// 1, so ViewPager falls back to its default of 1.
		pager?.offscreenPageLimit = sessionItems.lastIndex

		// The tabs take their labels from the adapter's page titles.
		view?.findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(pager)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The safe cast leaves navigationInterface null instead of throwing when the parent is not
		// a Navigator.
		navigationInterface = parentFragment as? Navigator
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// inject the presenter and managers from the presentation component
		val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
		// Throws NullPointerException when the component has no activity presenter, before
		// anything is injected.
		Objects.requireNonNull(component.activityPresenter)
		// These assignments come before super.onCreate, so they are already in place when the base
		// class's onCreate runs.
		injectedPresenter = MovieDetailsPresenterImpl()
		analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
		ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
		remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_movie_details, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initViews()

		// Called after initViews, so the views exist when the sessions arrive through
		// loadMoveSessions.
		presenter.loadMovieDays(movie)
	}

	override fun openMovieTrailer(url: String) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		// When no installed app can open the url, the exception is swallowed and the tap has no
		// visible effect.
		try {
			startActivity(intent)
		} catch (e: ActivityNotFoundException) {
		}

	}

	override fun selectSession(session: SessionAdapter.SessionItem, pageId: String) {
		presenter.setSessionSelector(Pair(pageId, session))
		// Raises the book button to full opacity once a session is chosen; its starting alpha
		// comes from the layout.
		view?.findViewById<MaterialButton>(R.id.buttonBookYourTicket)?.alpha = 1f
	}
}
