/*
 * Full-screen dialog that searches stores as the user types and hands the tapped store to the
 * caller through onStoreSelected. Search text goes through an Rx chain: one character or less
 * clears the list at once, while longer text is debounced, lower-cased and sent to the presenter.
 * The presenter answers through showSearchResults or onSearchError. onStoreSelected must be
 * assigned before onCreate runs, or the dialog dismisses itself.
 */
package com.landerel.maf.screens.dialogs.storesearchdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpDialogFragment
import app.map.ui.StoreListItem
import app.di.component.AppComponent
import app.events.consumer.StoreSearchPresenter
import app.map.ui.SearchResultsAdapter
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.util.hideSoftKeyboard
import app.ui.util.showSoftKeyboard
import kotlinx.android.synthetic.main.dialog_store_search.*
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Serves as its own view contract and as the adapter's click listener, so presenter callbacks and
 * row taps both arrive here.
 */
class StoreSearchDialogFragment : BaseMvpDialogFragment<StoreSearchDialogView, StoreSearchPresenter>(), StoreSearchDialogView, SearchResultsAdapter.OnStoreClickListener {

    /**
     * Set in onCreate from the activity component; inflation, the layout manager and the keyboard
     * calls use this rather than the context passed to onAttach.
     */
    internal lateinit var context: Context

    /**
     * Created in onAttach, which runs before initViews and the result callbacks that use it.
     */
    private lateinit var searchAdapter: SearchResultsAdapter

    /**
     * Assigned by the caller after construction and not saved in arguments, which is why onCreate
     * checks isInitialized.
     */
    lateinit var onStoreSelected: (store: Store) -> Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchAdapter = SearchResultsAdapter(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // init dependency injection parts first: analytics manager, presenter and context
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        injectedPresenter = StoreSearchPresenter(component.storeRepository)
        context = component.activity

        super.onCreate(savedInstanceState)
        // onStoreSelected is kept only on the instance: one the system re-creates closes itself.
        if (!::onStoreSelected.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_store_search, container, false)
    }

    override fun getFirebaseScreenName(): Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is disposed together with the view; the safe call skips this when
        // presenter is null.
        presenter?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog is being shown, so its window can be sized.
        setFullScreen()
    }

    private fun initViews() {
        recyclerSearchResults?.layoutManager = LinearLayoutManager(context)
        recyclerSearchResults?.adapter = searchAdapter

        // close dialog
        imageExitActiveSearch?.setOnClickListener {
            closeDialog()
        }

        // close dialog
        viewSearchOverlay?.setOnClickListener {
            closeDialog()
        }

        // search config
        editTextSearch?.let { editText ->
            val searchSubscription = editText.textChanges()
                    .map { charSeq ->
                        if (charSeq.length <= 1) {
                            // Runs on every keystroke ahead of the debounce, so the list empties
                            // as soon as the text drops to one character or none, without waiting
                            // 500 ms.
                            clearSearchResults()
                        }

                        charSeq
                    }
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .filter {
                        // text shorter than 2 characters is filtered out; after the debounce, so
                        // "ab" cut back to "a" within 500 ms searches nothing
                        it.length > 1
                    }
                    .map {
                        // search with the lower-cased text
                        it.toString().lowercase()
                    }
                    .observeOn(AndroidSchedulers.mainThread()) //start search request on the main thread
                    .subscribe({
                        //Search text change listener
                        triggerSearchAction(it)
                    })

            // Kept in compositeDisposable with the fragment's other subscriptions.
            compositeDisposable.add(searchSubscription)
        }

        // show soft keyboard
        context.showSoftKeyboard(editTextSearch!!)
    }

    /** Searches stores */
    private fun triggerSearchAction(keyword: String?) {
        if (keyword == null) return

        // The spinner replaces the exit icon until showSearchResults or onSearchError swaps them
        // back.
        showSearchProgress()
        presenter.searchStores(keyword)
    }

    /** Clears visual search results */
    private fun clearSearchResults() {
        searchAdapter.setItems(ArrayList())
        searchAdapter.notifyDataSetChanged()
        // Also reached on each short-text keystroke, not only on teardown.
        presenter.dispose()
        hideSearchProgress()
        setSizeOfRecyclerView(null)
    }

    override fun onStoreClicked(store: Store?) {
        // A null store returns before the callback runs, so the dialog stays open.
        onStoreSelected(store ?: return)
        closeDialog()
    }

    private fun closeDialog() {
        // hide keyboard
        context.hideSoftKeyboard(editTextSearch!!)
        // Dismisses the dialog itself; the keyboard is hidden first, using the search field as its
        // anchor.
        dialog?.dismiss()
    }

    private fun setSizeOfRecyclerView(result: ArrayList<Store>?) {
        // Deferred with post onto the view's queue. For example, 7 results fix the height at 4
        // item rows, while 3 results wrap to their content.
        recyclerSearchResults?.post {
            val layoutParams = recyclerSearchResults?.layoutParams
            // More than 4 results gives a height of 4 × height_search_item; 4 or fewer, or null,
            // gives wrap_content.
            if (result != null && result.size > 4) {
                layoutParams?.height = resources.getDimensionPixelSize(R.dimen.height_search_item) * 4
            } else {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun hideSearchProgress() {
        // Does nothing unless both views are bound.
        if (progressSearch != null && imageExitActiveSearch != null) {
            progressSearch?.visibility = View.GONE
            imageExitActiveSearch?.visibility = View.VISIBLE
        }
    }

    private fun showSearchProgress() {
        if (progressSearch != null && imageExitActiveSearch != null) {
            progressSearch?.visibility = View.VISIBLE
            imageExitActiveSearch?.visibility = View.GONE
        }
    }

    override fun showSearchResults(result: ArrayList<Store>) {
        hideSearchProgress()
        // Each Store is cast to StoreListItem for the adapter; the cast throws if a Store is not
        // one.
        searchAdapter.setItems(ArrayList(result.map { it as StoreListItem }))
        setSizeOfRecyclerView(result)
    }

    override fun onSearchError(error: Throwable) {
        hideSearchProgress()
        // On error the adapter gets null and the list height returns to wrap_content.
        searchAdapter.setItems(null)
        setSizeOfRecyclerView(null)
    }

    override fun finish() {
        // nothing to do
    }

    companion object
}
