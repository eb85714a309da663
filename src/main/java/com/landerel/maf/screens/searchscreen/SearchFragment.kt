/*
 * Shows a search screen. Typed text is debounced, lowercased and sent to SearchPresenter, and the
 * results go into SearchAdapter. The adapter is built in onAttach. It reads headers, loading state
 * and the shop-online flag through lambdas, so it sees the current values each time it asks.
 * onCreate must set the presenter and analytics fields before super.onCreate. onViewCreated then
 * wires the listeners, the result list, the initial full list and the filter header, in that
 * order. Store taps and each result set also send Tealium analytics events.
 */
package com.landerel.maf.screens.searchscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchRepository
import app.databinding.SearchBarBinding
import app.di.component.AppComponent
import app.home.NavigationRouter
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment
import app.mapping.list.FilterAdapter
import app.mapping.list.SearchPresenter
import app.indoor.map.FilterSelectionAction
import com.belongi.citycenter.R
import app.ui.util.hideKeyboard
import app.ui.util.setVisibleOrGone
import app.ui.util.showSoftKeyboard
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.view.MafShareView
import com.landerel.maf.view.SearchListHeaderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchFragment : BaseMvpFragment<SearchView, SearchPresenter>(), SearchView, SearchAdapter.OnItemClickListener,
    SearchListHeaderView.Listener {

    /**
     * Null when the host activity is not a NavigationRouter, so header deep-link taps then do
     * nothing.
     */
    private var activityInterface: NavigationRouter? = null
    /**
     * Null when the parent fragment is not a NavigationContainerFragment, so store and category
     * navigation then does nothing.
     */
    private var navigationInterface: NavigationContainerFragment? = null
    /**
     * Holds the text-change subscription. It is disposed before resubscribing and in
     * onDestroyView, so a stale view never receives results.
     */
    private var searchDisposable: Disposable? = null

    private lateinit var searchAdapter: SearchAdapter

    lateinit var binding: SearchBarBinding

    companion object {
        private const val MINIMUM_LENGTH_TO_SEARCH = 2
    }

    /**
     * Passes only text longer than MINIMUM_LENGTH_TO_SEARCH, so at least three characters: "ab" is
     * dropped and "abc" goes through.
     */
    private object LengthAboveTwoPredicate : (CharSequence) -> Boolean {
        override fun invoke(lowerCase: CharSequence): Boolean {
            return lowerCase.length > MINIMUM_LENGTH_TO_SEARCH
        }
    }

    /**
     * Lowercases using the device's default locale, so the same input can map differently under
     * different locales.
     */
    private object LowercaseTransform : (CharSequence) -> String {
        override fun invoke(characters: CharSequence): String {
            return characters.toString().lowercase(Locale.getDefault())
        }
    }

    override val firebaseScreenName: Int?
        get() = R.string.sn_search

    /**
     * Hands the flag to the presenter, then redraws every row so the adapter's
     * getShopOnlineEnabled lambda is read again.
     */
    override fun shopOnlineEnabled(enabled: Boolean) {
        presenter.showProgress2(enabled)
        searchAdapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lambdas are read when the adapter asks for them, not captured once. getIsLoading
        // counts as loading only while the progress bar is visible, and gives false when there is
        // no view.
        searchAdapter =
            SearchAdapter(
                fragmentContext,
                onItemClicked = this,
                getHeaders = { presenter.getHeaders() },
                getIsLoading = { view?.findViewById<ProgressBar>(R.id.progressBalance)?.visibility == View.VISIBLE },
                getShopOnlineEnabled = { presenter.isOnlineOnly() },
                false
            )
        navigationInterface = parentFragment as? NavigationContainerFragment
        activityInterface = context as? NavigationRouter
    }

    override fun onCategoryClicked(category: Category) {
        showCategoryDetails(category)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast fails with ClassCastException if the presentation component is not
        // ActivityComponentImpl.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val applicationComponent = component.appComponent
        val searchUseCase = SearchRepository(AppComponent.getApi(applicationComponent))
        // The presenter and analytics fields are assigned before super.onCreate, so they are set
        // by the time the base onCreate runs.
        injectedPresenter = SearchPresenter(
            searchUseCase,
            AppComponent.getAnalyticsManager(applicationComponent),
            AppComponent.getMallConfig(applicationComponent)
        )
        analyticsManager = AppComponent.getAnalyticsManager(applicationComponent)
        ecommerceAnalyticsManager = applicationComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(applicationComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.hideKeyboard()
        super.onDestroy()
    }

    /**
     * The analytics event needs a non-null name, but navigation to the store happens either way.
     */
    override fun onStoreClicked(store: Store) {
        val storeName = store.name
        if (storeName != null) {
            createSearchStoreTealiumEvent(storeName, store)
        }
        showStoreDetails(store)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.layoutTopBar)
            .findViewById<TextView>(R.id.textTitle).setText(R.string.search)
        // Listeners are set before the adapter is attached and the first list is loaded. The text
        // subscription's first emission clears results right away.
        setListeners()
        prepareRecyclerView()
        loadEmptyList()
        prepareHeader()
    }

    /**
     * Deselects every filter, then hides the share and shop-online layouts and unchecks the
     * shop-online switch.
     */
    override fun resetSearchFilters() {
        this.view?.findViewById<SearchListHeaderView>(R.id.searchListHeaderView)?.apply {
            filterDataSource.forEach { it.selected = false }
            view.findViewById<MafShareView>(R.id.layoutMafShare)?.setVisibleOrGone(false)
            view.findViewById<ConstraintLayout>(R.id.layoutFilterShopOnline)?.setVisibleOrGone(false)
            view.findViewById<SwitchCompat>(R.id.switchShopOnline)?.isChecked = false
        }
    }

    /**
     * Hides the keyboard before navigating so it does not stay open over the next screen.
     */
    override fun showCategoryDetails(category: Category) {
        hideKeyboard()
        navigationInterface?.showCategoryDetails(category)
    }

    override fun showStoreDetails(store: Store) {
        hideKeyboard()
        navigationInterface?.showStoreDetailPage(store, null)
    }

    /**
     * Hides the spinner, then applies the adapter's pending items, which loadEmptyList fills with
     * the full list from presenter.searchAll.
     */
    override fun clearSearchResults() {
        hideProgress()
        searchAdapter.applyPendingItems()
    }

    /**
     * Returns true after finish, so the back press counts as handled here.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    /**
     * Runs on the UI thread because it may be called from elsewhere. It rechecks the clear button,
     * which is hidden while loading.
     */
    override fun showProgress() {
        activity?.runOnUiThread {
            view?.findViewById<ProgressBar>(R.id.progressBalance)?.visibility = View.VISIBLE
            showHideCloseButton()
        }
    }

    override fun hideProgress() {
        activity?.runOnUiThread {
            view?.findViewById<ProgressBar>(R.id.progressBalance)?.visibility = View.GONE
            showHideCloseButton()
        }
    }

    /**
     * Sets the full list as pending and applies it right away. The subscription goes into the base
     * class's compositeDisposable.
     */
    override fun loadEmptyList() {
        val emptySource = presenter.searchAll()
            .subscribeOn(AndroidSchedulers.mainThread())
        val empty = emptySource.subscribe { dataList ->
            searchAdapter.setPendingItems(dataList)
            searchAdapter.applyPendingItems()
        }
        compositeDisposable.add(empty)
    }

    /**
     * The presenter updates the selected header, then the whole list redraws because the adapter
     * reads headers through getHeaders.
     */
    override fun filterSelected(filter: SearchListHeaderView.FilterType) {
        presenter.selectHeader(filter)
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * Only Store items are counted. With 3 stores and 2 categories, search_results is "3" and the
     * name, id and category lists each hold 3 entries. The price and sku lists are never filled,
     * so they are sent empty.
     */
    private fun createSearchTealiumScreenView(dataSource: ArrayList<SearchItem>) {

        val productPriceList = ArrayList<String>()
        val productCategoryList = ArrayList<String>()
        val productSkuList = ArrayList<String>()
        val productIdList = ArrayList<String>()
        val productNameList = ArrayList<String>()

        dataSource.forEach {
            if (it is Store) {
                val name = it.name.toString()
                val id: String = it.id
                val category = it.category.toString()

                productNameList.add(name)
                productIdList.add(id)
                productCategoryList.add(category)
            }
        }

        // If the view is gone, the nullable text becomes the string "null" as the keyword.
        val sku = view?.findViewById<EditText>(R.id.editTextSearch)?.text.toString()
        val screenViewData: Map<String, Any> = mapOf(
            "search_results" to productNameList.size.toString(),
            "product_price" to productPriceList.toList(),
            "product_category" to productCategoryList,
            "tealium_event" to "search",
            "product_sku" to productSkuList,
            "product_id" to productIdList,
            "product_impression_name" to productNameList,
            "page_name" to "Search Page",
            "search_keyword" to sku
        )

        analyticsManager.sendTealiumKeyedObjectEvent(
            "search",
            screenViewData
        )

    }

    private fun createSearchStoreTealiumEvent(storeName: String, store: Store) {
        // Unlike the screen-view event, search_results here is the adapter's whole item count, not
        // only the stores.
        val searchResult = searchAdapter.getItemCount()
        val sku = view?.findViewById<EditText>(R.id.editTextSearch)?.text.toString()

        val screenViewData: Map<String, Any> = mapOf(
            "brand_name" to storeName,
            "store_id" to store.id,
            "search_keyword" to sku,
            "search_results" to searchResult.toString(),
            "store_name" to storeName,
            "tealium_event" to "search_store",
            "event_action" to "search_store"
        )
        analyticsManager.sendTealiumObjectEvent(
            "search_store",
            screenViewData
        )
    }

    override fun displaySearchResults(dataSource: ArrayList<SearchItem>) {
        searchAdapter.setItems(dataSource)
    }

    /**
     * The back button hides the keyboard before delegating to the activity's back handling.
     */
    private fun setListeners() {
        view?.findViewById<ConstraintLayout>(R.id.layoutTopBar)
            ?.findViewById<ImageButton>(R.id.imageTopBarBack)
            ?.setOnClickListener {
                activity?.hideKeyboard()
                activity?.onBackPressed()
            }
        // Disposes any earlier subscription so that calling setListeners again does not leave two
        // text pipelines running.
        searchDisposable?.dispose()
        // Queries longer than two characters are debounced, lowercased and passed to the presenter
        searchDisposable = view?.findViewById<EditText>(R.id.editTextSearch)?.textChanges()
            ?.map { lowerCase ->
                if (lowerCase.length <= 1) {
                    // Runs for every keystroke, before the filter and debounce. Text of zero or
                    // one character restores the full list. Two characters neither clear nor
                    // search, so the previous results stay.
                    clearSearchResults()
                }
                return@map lowerCase
            }
            ?.filter(LengthAboveTwoPredicate)
            ?.debounce(500, TimeUnit.MILLISECONDS)
            ?.map(LowercaseTransform)
            ?.switchMap { presenter.searchItems(it) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { data ->
                displaySearchResults(data)
                // switchMap drops an older search still in flight when a newer query arrives. Only
                // the latest query's data reaches the screen and analytics.
                createSearchTealiumScreenView(data)
            }
        view?.findViewById<EditText>(R.id.editTextSearch)?.setOnFocusChangeListener { _, _ ->
            showHideCloseButton()
        }

        // Clearing the text also triggers the text-change pipeline, which restores the full list
        // because the length drops to zero.
        view?.findViewById<ImageView>(R.id.buttonClearQuery)?.setOnClickListener {
            view?.findViewById<EditText>(R.id.editTextSearch)?.text?.clear()
            view?.findViewById<EditText>(R.id.editTextSearch)?.clearFocus()
            activity?.hideKeyboard()
        }

        // Posted so the keyboard is requested only after the input is attached and laid out.
        binding.searchInput.post {
            fragmentContext.showSoftKeyboard(binding.searchInput)
        }
        view?.findViewById<TextView>(R.id.textReset)?.setOnClickListener {
            filterSelected(SearchListHeaderView.FilterType.RESET)
        }
    }

    /**
     * The clear button shows only while the search field has focus and no search is loading.
     * Otherwise it is removed from layout.
     */
    private fun showHideCloseButton() {
        if (view?.findViewById<EditText>(R.id.editTextSearch)?.isFocused == true &&
            view?.findViewById<ProgressBar>(R.id.progressBalance)?.visibility != View.VISIBLE
        ) {
            view?.findViewById<ImageView>(R.id.buttonClearQuery)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ImageView>(R.id.buttonClearQuery)?.visibility = View.GONE
        }
    }

    /**
     * Header quick-link taps open their deep link through the activity router.
     */
    private fun prepareHeader() {
        view?.findViewById<SearchListHeaderView>(R.id.searchListHeaderView)
            ?.onItemClicked = { activityInterface?.navigateToDeepLink(it.deepLink, it.code) }
        view?.findViewById<SearchListHeaderView>(R.id.searchListHeaderView)?.apply {
            val filterItems = presenter.getFilterItems()
            val quickLinks = presenter.getFilterOptions(fragmentContext)
            listener = this@SearchFragment
            quickLinksDataSource = quickLinks
            // The quick-links adapter is set in a post, so it is applied after the header's
            // RecyclerView has been laid out.
            view.findViewById<RecyclerView>(R.id.rclHeaderQuickLinks).post { setQuickLinksAdapter() }
            filterDataSource = filterItems
            val filterAdapter =
                FilterAdapter(
                    filterItems
                )
            // FilterSelectionAction gets the header view itself, so filter taps flow back through
            // its listener to filterSelected.
            filterAdapter.setOnItemClickListener(
                FilterSelectionAction(
                    this
                )
            )
            view.findViewById<RecyclerView>(R.id.recyclerFilter).adapter = filterAdapter
            // A row direction with wrapping lets filter chips flow onto extra lines instead of
            // scrolling sideways.
            val fbl = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            view.findViewById<RecyclerView>(R.id.recyclerFilter).layoutManager = fbl
        }
    }

    /**
     * Attaches the adapter built in onAttach. It must run before loadEmptyList so the first list
     * has a RecyclerView to show in.
     */
    private fun prepareRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.recyclerSearch)?.adapter = searchAdapter
        view?.findViewById<RecyclerView>(R.id.recyclerSearch)?.layoutManager = LinearLayoutManager(fragmentContext)
    }

}
