/*
 * Declares what a store-list presenter offers its view: a store relay, a title, name search, store
 * requests and toggleable filters.
 */
package app.rx.handlers

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.storelist.StoreListView
import com.landerel.maf.view.SearchListHeaderView
import com.jakewharton.rxrelay2.BehaviorRelay

interface StoreListContract : BackStackAware<StoreListView>{
    var storeRelay: BehaviorRelay<ArrayList<Store>>
    var title: String?
    fun clearFilters()
    fun search(query: String)
    fun requestStores()
    fun getFilters(): ArrayList<SearchListHeaderView.FilterType>
    fun toggleFilter(filter: SearchListHeaderView.FilterType): Boolean
}
