/*
 * Contract for search list rows: filter types, display text and an optional backing object.
 */
package com.landerel.maf.data.usecases.search

import androidx.annotation.Keep
import com.landerel.maf.view.SearchListHeaderView

@Keep
interface SearchItem {
    fun getFilters(): ArrayList<SearchListHeaderView.FilterType>
    fun getText(): String
    fun getItem(): Any?
}
