/*
 * Shows a searchable, filterable list of stores in a RecyclerView. It takes its stores from a
 * relay passed to newInstance and its title from the arguments. onCreate builds the presenter and
 * sets the analytics and config managers by hand before the base class runs, then gives the relay
 * and title to the presenter. onViewCreated builds the adapter, wires the views and asks the
 * presenter for stores. The presenter answers through onStoresFetched, updateSearchResults or
 * clearSearchResults, and store taps go to the parent fragment, which must implement the navigator
 * interface.
 */
package com.landerel.maf.screens.storelist

import app.di.component.AppComponent
import app.rx.handlers.StoreListPresenter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Navigator as NavigationContainerFragmentInterface
import app.mapping.list.SearchResultsAdapter
import app.rx.handlers.StoreListContract
import app.ui.util.hideKeyboard
import app.ui.util.setDrawableTint
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.view.SearchListHeaderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import kotlinx.android.synthetic.main.fragment_store_list.*
import kotlinx.android.synthetic.main.fragment_store_list.view.*
import java.util.Locale

class StoreListFragment : BaseMvpFragment<StoreListView, StoreListContract>(),
    StoreListView, SearchResultsAdapter.OnSearchItemClickListener {

    companion object {

        /**
         * Only the title goes into the arguments Bundle; storeRelay is a plain field that starts
         * empty, so it must be set through this factory before onCreate reads it to show stores.
         */
        fun newInstance(storeRelay: BehaviorRelay<ArrayList<Store>>, title: String): StoreListFragment {
            val fragment = StoreListFragment()
            fragment.apply {
                this.storeRelay = storeRelay
                arguments = Bundle().apply {
                    putString("KEY_TITLE", title)
                }
            }
            return fragment
        }

    }

    /**
     * Created in onViewCreated; any presenter callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SearchResultsAdapter

    /**
     * Starts as a new empty relay. A fragment not built through newInstance, such as one recreated
     * by the framework, passes this empty relay to the presenter.
     */
    private var storeRelay: BehaviorRelay<ArrayList<Store>> = BehaviorRelay.create()
    private lateinit var navigationInterface: NavigationContainerFragmentInterface

    override val firebaseScreenName = R.string.sn_stores_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or the parent does not implement the
        // navigator interface.
        navigationInterface = parentFragment as NavigationContainerFragmentInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and managers are assigned before super.onCreate. presenter.storeRelay and
        // title are set only after the base call, which is where presenter is first used in this
        // class.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = StoreListPresenter()
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        presenter.storeRelay = storeRelay
        presenter.title = getParamsSafe("KEY_TITLE")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initRecyclerView()
        initViews()
        // Requested last, once the adapter, RecyclerView and listeners exist, so the presenter's
        // results have an adapter to land in.
        presenter.requestStores()
    }

    private fun initAdapter() {
        // The adapter asks the presenter for the current filters each time through the getFilter
        // lambda. Search-in-progress and online-only are fixed to false, and floors are shown.
        adapter = SearchResultsAdapter(
                context = fragmentContext,
                listener = this,
                getFilter = { presenter.getFilters() },
                isSearchOnProgress = { false },
                showOnlineStoresOnly = { false },
                showFloors = true
        ).apply {
            // Stores the relay already holds are staged as pending items; clearSearchResults later
            // calls applyPendingItems on the adapter.
            presenter.storeRelay.value?.let { items -> setPendingItems(items) }
        }
    }

    private fun initRecyclerView() {
        recyclerStores?.layoutManager = LinearLayoutManager(fragmentContext)
        recyclerStores?.adapter = adapter
    }

    private fun initViews() {
        layoutTopBar?.apply {
            imageTopBarBack?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        // Each text change is lowercased with the default locale and sent to presenter.search,
        // including the current text that textChanges emits on subscribe. For example, "Zara"
        // becomes "zara". The subscription joins compositeDisposable.
        editTextSearch?.let { it.textChanges() }
                ?.map { it.toString().lowercase(Locale.getDefault()) }
                ?.observeOn(AndroidSchedulers.mainThread())
                // subscribe with the library's default error, completion and subscription handlers
                ?.subscribe({ input -> presenter.search(input) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                ?.let { compositeDisposable?.add(it) }

        editTextSearch?.apply {
            // Any gain or loss of focus re-checks whether the clear button should show.
            onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                showHideCloseButton()
            }
        }

        layoutTopBar?.apply {
            textTitle?.text = presenter.title
        }

        // Clearing the text also makes textChanges emit an empty string, which goes to
        // presenter.search.
        buttonClearQuery?.setOnSafeClickListener {
            editTextSearch?.text?.clear()
            editTextSearch?.clearFocus()
            activity?.hideKeyboard()
        }

        textOffers?.setOnClickListener {
            // presenter.toggleFilter returns the filter's new selected state, and toggleFilter
            // restyles the chip to match it.
            toggleFilter(textOffers!!, presenter.toggleFilter(SearchListHeaderView.FilterType.OFFERS))
        }

        textLoyalty?.setOnClickListener {
            toggleFilter(textLoyalty!!, presenter.toggleFilter(SearchListHeaderView.FilterType.LOYALTY))
        }

        // Clears the presenter's filters and unstyles both chips. Each toggleFilter call refreshes
        // the adapter, so it is notified twice.
        textReset?.setOnClickListener {
            presenter.clearFilters()
            toggleFilter(textOffers!!, false)
            toggleFilter(textLoyalty!!, false)
        }

        textLoyalty?.apply {
            // The loyalty chip shows only when the remote config flag is enabled; otherwise it is
            // GONE and takes no space.
            val isLoyaltyVisible = remoteConfigManager.isFlagEnabled("search_share_filter_visibility")
            setVisibleOrGone(isLoyaltyVisible)
        }

    }

    private fun toggleFilter(
        textView: TextView,
        isSelected: Boolean
    ) {
        if (isSelected) {
            selectFilter(textView)
        } else {
            unselectFilter(textView)
        }
        // A full refresh lets the adapter read presenter.getFilters() again through its getFilter
        // lambda.
        adapter.notifyDataSetChanged()
    }

    private fun selectFilter(textView: TextView) {
        textView.apply {
            setBackgroundResource(R.drawable.shape_rectangle_white_filled)
            setTextColor(ContextCompat.getColor(fragmentContext, R.color.selected_filter_text_color))
            setDrawableTint(R.color.selected_filter_text_color)
        }
    }

    private fun unselectFilter(textView: TextView) {
        textView.apply {
            setBackgroundResource(R.drawable.shape_rectangle_white)
            setTextColor(ContextCompat.getColor(fragmentContext, R.color.white))
            setDrawableTint(R.color.white)
        }
    }

    private fun showHideCloseButton() {
        // The clear button shows only while the search field has focus and the progress bar is not
        // visible. A missing field counts as unfocused, so the button is hidden.
        if (editTextSearch?.isFocused == true && progressBalance?.visibility != View.VISIBLE) {
            buttonClearQuery?.visibility = View.VISIBLE
        } else {
            buttonClearQuery?.visibility = View.GONE
        }
    }

    override fun onStoresFetched(stores: ArrayList<Store>?) {
        // A null list is ignored and leaves the adapter unchanged.
        stores?.let { adapter.setItems(it) }
    }

    override fun updateSearchResults(searchResults: ArrayList<Store>?) {
        // Re-checks the clear button first; a null result list leaves the adapter's items as they
        // were.
        showHideCloseButton()
        searchResults?.let { adapter.setItems(it) }
    }

    override fun clearSearchResults() {
        // Calls applyPendingItems on the adapter with the items staged in initAdapter instead of
        // emptying it, then re-checks the clear button.
        adapter.applyPendingItems()
        showHideCloseButton()
    }

    override fun onCategoryClicked(category: Category) {
        // empty
    }

    override fun onStoreClicked(store: Store) {
        activity?.hideKeyboard()
        // The keyboard is hidden first, then the store goes to the parent navigator with null as
        // the second argument.
        navigationInterface.showStoreDetailPage(store, null)
    }

}
