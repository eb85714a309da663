/*
 * Drives the search screen: it keeps the chosen filter header, builds the quick-link and filter
 * lists, runs searches for the active mall and logs analytics for each result. selectHeader edits
 * activeFilters, which getHeaders returns and showProgress2 reads to set the online-only flag that
 * isOnlineOnly reports. searchItems and searchAll both show progress when called and hide it as
 * each result list arrives.
 */
package app.mapping.list

import analytics.events.AnalyticsManager
import android.content.Context
import app.indoor.map.IconCircleAdapter
import app.injection.AppState
import app.mall.config.MallConfig
import app.midaren.rx.BasePresenter2
import app.search.SearchRepository
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.screens.searchscreen.SearchView
import com.landerel.maf.view.SearchListHeaderView
import java.util.Locale
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.util.handleSingleErrors

class SearchPresenter(
    val searchUseCase: SearchRepository,
    val analyticsManager: AnalyticsManager,
    val remoteConfigManager: MallConfig
) : BasePresenter2<SearchView>(), SearchContract {

    /**
     * Holds at most one filter, since selectHeader clears the list before adding.
     */
    private val activeFilters: ArrayList<SearchListHeaderView.FilterType> = ArrayList()

    /**
     * Example: with [A] active, selecting B gives [B] and selecting B again gives []. RESET
     * empties the list and tells the view.
     */
    override fun selectHeader(filter: SearchListHeaderView.FilterType) {
        if (filter == SearchListHeaderView.FilterType.RESET) {
            activeFilters.clear()
            getView().resetSearchFilters()
        } else if (activeFilters.contains(filter))
            activeFilters.remove(filter)
        else {
            activeFilters.clear()
            activeFilters.add(filter)
        }
    }

    override fun getFilterOptions(context: Context): ArrayList<IconCircleAdapter.IconItem> {
        val items = arrayListOf<IconCircleAdapter.IconItem>()
        // Builds one icon item per quick link of the active mall, in the same order.
        AppState.activeMall.quickLinks.forEach {
            items.add(
                IconCircleAdapter.IconItem(
                    it.icon,
                    it.name,
                    it.code,
                    it.deeplink
                )
            )
        }
        return items
    }

    /**
     * True only when SHOPPING is the active filter and the last showProgress2 call passed true.
     */
    var shoppingFilterApplied = false
    override fun showProgress2(show: Boolean) {
        this.shoppingFilterApplied =
            activeFilters.contains(SearchListHeaderView.FilterType.SHOPPING) && show
    }

    override fun searchItems(query: String?): Observable<ArrayList<SearchItem>> {
        getView().showProgress()
        // query must be non-null because the !! throws otherwise. The map block runs once per
        // emitted list.
        return searchUseCase.searchStores(
            AppState.activeMall.id,
            query!!
        ).handleSingleErrors(getView().errorHandler)
            .map {
                val items: ArrayList<SearchItem> = it.mapToSearchItems()
                getView().hideProgress()
                val event = HashMap<String, String>()
                event["event_category"] = "search"
                event["event_action"] = "result"
                // The label and term are lowercased with the device locale, while the empty_search
                // event below keeps the query as typed.
                event["event_label"] = query.lowercase(Locale.getDefault())
                event["search_term"] = query.lowercase(Locale.getDefault())
                event["search_result_number"] = items.size.toString()
                analyticsManager.logFirebaseEvent("search", event)
                // log empty search event
                if (items.size == 0) {
                    val event = HashMap<String, String>()
                    event["keyword"] = query
                    analyticsManager.logFirebaseEvent("empty_search", event)
                }
                items
            }
    }

    override fun searchAll(): Observable<ArrayList<SearchItem>> {
        getView().showProgress()
        // Reads the shared search results held in AppState; each emission hides the progress shown
        // above.
        return AppState.searchResults
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                getView().hideProgress()
                it
            }
    }

    override fun getHeaders(): ArrayList<SearchListHeaderView.FilterType> {
        // Returns the live list, so later selectHeader calls change what callers hold.
        return activeFilters
    }

    override fun isOnlineOnly() = shoppingFilterApplied

    override fun getFilterItems(): ArrayList<FilterAdapter.FilterItem> {
        val items = arrayListOf<FilterAdapter.FilterItem>()

        val filterTypes = SearchListHeaderView.FilterType.values()
        val filteredTypes = arrayListOf<SearchListHeaderView.FilterType>()
        // The loop stops one short, so the last declared FilterType is never offered; with four
        // values, only indices 0 to 2 are checked.
        for (i in 0 until filterTypes.size - 1) {
            val filter = filterTypes[i]
            val show = when (filter) {
                // SHOPPING and LOYALTY appear only when their remote config switches are on; every
                // other checked type is shown.
                SearchListHeaderView.FilterType.SHOPPING ->
                    remoteConfigManager.isOnlineShoppingEnabled()
                SearchListHeaderView.FilterType.LOYALTY ->
                    remoteConfigManager.isFlagEnabled("search_share_filter_visibility")
                else -> true
            }
            if (show)
                filteredTypes.add(filter)
        }

        filteredTypes.forEach {
            items.add(
                FilterAdapter.FilterItem(
                    it.id,
                    it.iconRes,
                    it.titleRes
                )
            )
        }
        return items
    }
}
