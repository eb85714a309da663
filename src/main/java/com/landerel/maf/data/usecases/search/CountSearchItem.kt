/*
 * Search list row that only shows the given count text. It has no filters, and getItem returns
 * null, so it has no backing object.
 */
package com.landerel.maf.data.usecases.search

import androidx.annotation.Keep
import com.landerel.maf.view.SearchListHeaderView

@Keep
class CountSearchItem(val countText: String) : SearchItem {

    override fun getFilters(): ArrayList<SearchListHeaderView.FilterType> {
        return ArrayList()
    }

    override fun getText(): String {
        return countText
    }

    override fun getItem(): Any? {
        return null
    }
}
