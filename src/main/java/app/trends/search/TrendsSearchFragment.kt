/*
 * A store search screen with an alphabet fast-scroll list, a search field, a filter entry and
 * reset and clear buttons. Text typed in the field is debounced for 500 ms and then passed to a
 * SearchQueryHandler. Named handler classes cover clicks, focus and filter results, and one
 * presenter is shared by the fragment, its adapter and submitFilter. Two arguments, calneDex and
 * campaignId, choose both the toolbar title and the analytics labels, with calneDex checked first.
 * The fragment also serves as the presenter's view for progress, result count and list refresh.
 */
package app.trends.search

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.annotation.Priority
import app.core2.ErrorHandler
import app.databinding.FragmentTrendsSearchBinding
import app.di.component.AppComponent
import app.navigation.Navigator
import app.ui.util.hideKeyboard
import app.data.store.StoreProductRepository
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.screens.trendssearch.TrendsSearchPresenterImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import presentation.fragment.BindingFragment
import java.util.concurrent.TimeUnit

@Priority(R.string.sn_trends_search)
class TrendsSearchFragment : BindingFragment<TrendsSearchPresenter>(), TrendsSearchView {

    @JvmField
    val layoutRes = R.layout.fragment_trends_search

    private lateinit var adapter: TrendsSearchAdapter

    /**
     * Because of lazy, every createPresenter call returns this same instance, so the adapter,
     * submitFilter and the base class all talk to one presenter.
     */
    private val presenterLazy = lazy {

        TrendsSearchPresenterImpl(this, (presentationComponent as AppComponent.ActivityComponentImpl)
                .storeProductRepositoryFactory.get() as StoreProductRepository
        )
    }

    /**
     * Holds the debounced text stream; it is disposed in onDestroyView so a dead view's EditText
     * stops feeding queries.
     */
    private var searchSubscription: Disposable? = null


    internal var calneDex: Boolean = false
    /**
     * Zero means no campaign, since getInt returns 0 when the argument key is missing.
     */
    internal var campaignId: Int = 0

    override fun createPresenter(): TrendsSearchPresenter {
        return presenterLazy.value
    }

    /**
     * A new ErrorHandler is built from the current context on every access.
     */
    override val errorHandler: ErrorHandler
        get() = ErrorHandler(requireContext())

    internal var navigationContainer: Navigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be hosted inside a parent fragment implementing Navigator; any other
        // host makes this cast throw.
        navigationContainer = parentFragment as Navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Analytics, remote config and preferences are assigned before super.onCreate, so they are
        // already set once the base class runs.
        val app = presentationComponent as AppComponent.ActivityComponentImpl
        val appComponent = app.appComponent
        analyticsManager = AppComponent.getAnalyticsManager(appComponent)
        remoteConfigManager = AppComponent.getMallConfig(appComponent)
        appPreferencesManager = appComponent.preferencesManager.get()
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Pan mode keeps the search field visible above the keyboard; onDestroy switches the
        // window to resize mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onDestroyView() {
        searchSubscription?.dispose()
        searchSubscription = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Up navigation hides the keyboard before going back, then still falls through to the
        // superclass result.
        if (item.itemId == android.R.id.home){
            hideKeyboard()
            activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys give false and 0, which selects the plain trends title and labels.
        arguments?.let { args ->
            calneDex = args.getBoolean("KEY_IS_CALNEDEX")
            campaignId = args.getInt("KEY_CAMPAIGN_ID")
        }

        // The layout's toolbar becomes the action bar, and its built-in title is hidden in favour
        // of the titleToolbar TextView.
        val toolbar = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar?.findViewById(R.id.toolbar))

            (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        toolbar?.findViewById<TextView>(R.id.titleToolbar)?.let {textView ->

            textView.setText(
                    when {
                        // calneDex takes precedence over campaignId. sendAnalyticsEvent uses the
                        // same order.
                        calneDex -> R.string.home_shop_online_title
                        // Example: calneDex false and campaignId 7 gives the participating brand
                        // title, while calneDex true gives the online shop title for any
                        // campaignId.
                        campaignId != 0 -> R.string.participating_brand_search_title
                        else -> R.string.trends_search_title
                    })
            textView.isAllCaps = true
        }

        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recyclerTrendsData)?.layoutManager = LinearLayoutManager(activity)

        // The adapter gets the same presenter instance that createPresenter returns everywhere
        // else.
        adapter = TrendsSearchAdapter(createPresenter())
        adapter.setOnItemClickListener((StoreClickHandler(this)))

        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recyclerTrendsData)?.let {
            it.adapter = adapter

            it.setIndexTextSize(12)
            it.setIndexBarVisibility(true)
            it.setIndexBarTransparentValue(0.0F)
            it.setIndexbarMargin(20f)
            it.setIndexbarWidth(40f)
            it.setPreviewPadding(0)
            it.setIndexBarTextColor(R.color.trends_search_side_char)
            it.setPreviewTextSize(60)
            it.setPreviewColor(R.color.black2)
            it.setPreviewTextColor(R.color.blue_grey_light)
            it.setPreviewTransparentValue(0.8f)
            it.setIndexBarStrokeVisibility(false)
            it.setIndexbarHighLightTextColor(R.color.white)
            it.setIndexBarHighLightTextVisibility(true)
        }
        // Each new view starts at the top of the list.
        requireView().findViewById<RecyclerView>(R.id.recyclerTrendsData)?.layoutManager?.scrollToPosition(0)

        // Any earlier stream is dropped before the new one is stored, so two subscriptions never
        // feed the handler at once.
        searchSubscription?.dispose()
        // Every keystroke restarts the 500 ms timer, so only text left unchanged for 500 ms is
        // passed on. Debounce emits off the main thread, which is why observeOn moves delivery
        // back before the handler runs. The field's current text is also emitted once on
        // subscribe.
        searchSubscription = requireView().findViewById<EditText>(R.id.editTextSearch)
                ?.textChanges()
                ?.debounce(500, TimeUnit.MILLISECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SearchConsumerAdapter(SearchQueryHandler(this)))

        // The filter screen opens from two entries: the placeholder text shown when no filter is
        // chosen, and the layout shown when filters are selected.
        requireView().findViewById<TextView>(R.id.textFilterNotSelected)?.let {
            it.setOnSafeClickListener(ShowFiltersClickHandler(this))
        }
        requireView().findViewById<LinearLayout>(R.id.layout_filter_selected)?.let {
            it.setOnSafeClickListener(ShowFiltersSecondClickHandler(this))
        }
        requireView().findViewById<TextView>(R.id.textReset)?.let {
            it.setOnSafeClickListener(ResetSearchHandler(this))
        }
        requireView().findViewById<ImageView>(R.id.buttonClearQuery)?.let {
            it.setOnSafeClickListener(ClearSearchHandler(this))
        }
        requireView().findViewById<EditText>(R.id.editTextSearch)?.onFocusChangeListener = SearchFocusChangeListener(this)
    }

    /**
     * The category and screen label follow the same precedence as the title: calneDex, then
     * campaign, then trends.
     */
    fun sendAnalyticsEvent(@StringRes eventAction: Int) {

        // The category and screen label come from the flags, and the action is the resolved string
        // of eventAction. Example: campaignId 3 with calneDex false gives "campaign" with
        // sn_campaign_search.
        analyticsManager.trackEvent(
                when {
                    calneDex -> "calnedex"
                    campaignId != 0 -> "campaign"
                    else -> "trends"
                },
                when {
                    calneDex -> getString(R.string.sn_smbu_online_search)
                    campaignId != 0 -> getString(R.string.sn_campaign_search)
                    else -> getString(R.string.sn_trends_search)
                }
                , getString(eventAction)
        )
    }

    /**
     * While loading, the result content is hidden behind the progress state.
     */
    override fun showProgress() {
        (binding as FragmentTrendsSearchBinding).setLoading(true)
        (binding as FragmentTrendsSearchBinding).setContentVisible(false)
    }

    override fun hideProgress() {
        (binding as FragmentTrendsSearchBinding).setLoading(false)
        // Content is shown again only while the search field is focused; if focus has left the
        // field, loading ends with the content still hidden.
        if (view?.findViewById<EditText>(R.id.editTextSearch)?.isFocused == true) {
            (binding as FragmentTrendsSearchBinding).setContentVisible(true)
        }
    }

    override fun setResultCount(resultCount: Int) {
        (binding as FragmentTrendsSearchBinding).setResultCount(resultCount)
    }

    companion object {
        const val NO_FLAGS: Int = 0

        /**
         * Opens the category filter screen for the current search query.
         */
        @JvmStatic
        fun submitFilter(it: TrendsSearchFragment) {
            it.hideKeyboard()
            // Passes the trimmed query, the presenter's current filter selection, which may be
            // null, both flags and an ApplyFiltersHandler bound to this fragment to receive the
            // chosen filters.
            it.navigationContainer?.showTrendsCategories(androidx.appcompat.R.id.home,
                    (it.view?.findViewById<EditText>(R.id.editTextSearch)?.text).toString().trim(),
                    it.createPresenter().getSelectedFilters(), it.calneDex, it.campaignId,
                    ApplyFiltersHandler(it))

            // The filter button event is logged after navigation is requested.
            it.sendAnalyticsEvent(R.string.event_action_filter_button)
        }
    }

    override val layoutId get() = layoutRes


    override fun refreshAdapter() {
        // Rebinds every row, because no changed range is passed to the adapter.
        adapter.notifyDataSetChanged()
    }

}
