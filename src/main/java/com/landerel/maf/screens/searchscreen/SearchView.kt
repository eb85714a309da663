/*
 * Contract for the search screen: show results, open a category or a store, reset the filters, and
 * clear the results or show an empty list.
 */
package com.landerel.maf.screens.searchscreen

import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.data.usecases.stores.Store

import app.main.core.screens.ui.bottomsheet.ViewContract

interface SearchView : ViewContract {
    fun displaySearchResults(dataSource: ArrayList<SearchItem>)
    fun showCategoryDetails(category: Category)
    fun showStoreDetails(store: Store)
    fun resetSearchFilters()
    fun clearSearchResults()
    fun loadEmptyList()
}
