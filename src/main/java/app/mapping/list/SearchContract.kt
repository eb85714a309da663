/*
 * Declares the presenter operations the search screen uses. It runs searches as Observables of
 * item lists, tracks which filter header is chosen, and supplies filter options and filter items
 * for the screen's adapters. Through BackStackAware it is tied to a SearchView.
 */
package app.mapping.list

import android.content.Context
import app.indoor.map.IconCircleAdapter
import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.screens.searchscreen.SearchView
import com.landerel.maf.view.SearchListHeaderView
import io.reactivex.Observable

/**
 * Presenter contract for the search screen. Results are returned as Observable values that wrap item
 * lists.
 */
interface SearchContract : BackStackAware<SearchView> {

    fun searchAll(): Observable<ArrayList<SearchItem>>

    /**
     * The key is nullable, so implementations must handle a missing query.
     */
    fun searchItems(key: String?): Observable<ArrayList<SearchItem>>

    fun selectHeader(headerType: SearchListHeaderView.FilterType)

    fun getHeaders(): ArrayList<SearchListHeaderView.FilterType>

    fun isOnlineOnly(): Boolean

    fun showProgress2(show: Boolean)

    fun getFilterOptions(context: Context): ArrayList<IconCircleAdapter.IconItem>

    fun getFilterItems(): ArrayList<FilterAdapter.FilterItem>
}
