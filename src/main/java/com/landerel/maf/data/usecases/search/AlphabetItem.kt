/*
 * Search list row that carries a single text value. It has no filters and no backing object, so
 * getItem returns null.
 */
package com.landerel.maf.data.usecases.search

import androidx.annotation.Keep
import com.landerel.maf.view.SearchListHeaderView

@Keep
class AlphabetItem(val char: String) : SearchItem {

    override fun getFilters(): ArrayList<SearchListHeaderView.FilterType> {
        return ArrayList()
    }

    override fun getText(): String {
        return char
    }

    override fun getItem(): Any? {
        return null
    }
}
