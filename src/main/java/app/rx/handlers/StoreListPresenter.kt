/*
 * Keeps store-list state for a view: toggled filters, a relay of stores and a title. requestStores
 * shows progress, and for each list the relay holds or later emits, it hides progress and passes
 * on a copy sorted by getText(). search filters the relay's current list by name.
 */
package app.rx.handlers

import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.storelist.StoreListView
import com.landerel.maf.view.SearchListHeaderView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class StoreListPresenter: BasePresenter2<StoreListView>(), StoreListContract {
    /**
     * Must be assigned before search or requestStores, since both read it directly.
     */
    override lateinit var storeRelay: BehaviorRelay<ArrayList<Store>>
    override var title: String? = null
    private val filters = ArrayList<SearchListHeaderView.FilterType>()

    override fun toggleFilter(filter: SearchListHeaderView.FilterType): Boolean {
        // The contains check keeps each filter at most once; the result is true when the filter is
        // now active.
        if(filters.contains(filter)){
            filters.remove(filter)
            return false
        } else {
            filters.add(filter)
            return true
        }
    }

    override fun clearFilters() {
        filters.clear()
    }

    override fun search(query: String) {
        // Blank or whitespace-only input clears the results instead of matching every store.
        if(query.isBlank()) {
            view.clearSearchResults()
            return
        }
        // Case-insensitive match of the trimmed query inside the trimmed store name
        val searchResults = storeRelay.value?.filter { store ->
            val storeName = store.getStoreName().lowercase().trim()
            val searchQuery = query.lowercase().trim()
            storeName.contains(searchQuery)
        }?.sortedWith(StoreNameComparator())

        // A relay with no value yet gives a null result list.
        searchResults?.let {
            val list = ArrayList(it)
            view.updateSearchResults(list)
        } ?: view.updateSearchResults(null)
    }

    override fun getFilters(): ArrayList<SearchListHeaderView.FilterType> {
        // Returns the live list, so any change the caller makes alters the presenter's filters.
        return filters
    }

    override fun requestStores() {
        view.showProgress()
        storeRelay.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideProgress()
                    view.onStoresFetched(ArrayList(it.sortedWith(StoreTextComparator())))
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                .addTo(compositeDisposable)
    }

    class StoreNameComparator : Comparator<Store> {
        override fun compare(o1: Store, o2: Store) = compareValues(o1.name, o2.name)
    }
}
