package app.rx.handlers

import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.storelist.StoreListView
import com.landerel.maf.view.SearchListHeaderView
import i.p.b.b
import io.reactivex.rxkotlin.addTo

class StoreListPresenter: BasePresenter2<StoreListView>(), StoreListContract {
    override lateinit var storeRelay: b<ArrayList<Store>>
    override var title: String? = null
    private val filters = ArrayList<SearchListHeaderView.FilterType>()

    /**
     * Adds the filter if absent and removes it if present, so the list never holds duplicates.
     */
    override fun toggleFilter(filter: SearchListHeaderView.FilterType): Boolean {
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
        // A blank or whitespace-only query clears the results and skips matching.
        if(query.isBlank()) {
            view.clearSearchResults()
            return
        }
        // Case-insensitive match of the trimmed query inside the trimmed store name
        val searchResults = storeRelay.F()?.filter { store ->
            val storeName = store.storeName.toLowerCase().trim()
            val searchQuery = query.toLowerCase().trim()
            storeName.contains(searchQuery)
        }?.sortedWith(StoreNameComparator())

        // If the relay has no value yet, the view gets null rather than an empty list.
        searchResults?.let {
            val list = ArrayList(it)
            view.updateSearchResults(list)
        } ?: view.updateSearchResults(null)
    }

    override fun getFilters(): ArrayList<SearchListHeaderView.FilterType> {
        // Returns the live list, so changes made by callers alter this presenter's filters.
        return filters
    }

    /**
     * Each emitted list hides the progress and reaches the view sorted by text; the subscription
     * is kept in compositeDisposable.
     */
    override fun requestStores() {
        view.showProgress()
        storeRelay.q(l.a.z.b.a.a())
                .w({
                    view.hideProgress()
                    view.onStoresFetched(ArrayList(it.sortedWith(StoreTextComparator())))
                }, l.a.c0.b.a.e, l.a.c0.b.a.c, l.a.c0.b.a.d)
                .addTo(compositeDisposable)
    }

    /**
     * Orders search results by name, while fetched lists use StoreTextComparator.
     */
    class StoreNameComparator : Comparator<Store> {
        override fun compare(o1: Store, o2: Store) = compareValues(o1.name, o2.name)
    }
}
