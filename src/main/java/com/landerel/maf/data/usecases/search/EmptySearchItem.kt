/*
 * Search list row with empty text, no filters and a null item, usable where a row must exist but
 * show nothing.
 */
package com.landerel.maf.data.usecases.search

import androidx.annotation.Keep
import com.landerel.maf.view.SearchListHeaderView

@Keep
class EmptySearchItem : SearchItem {

    override fun getFilters(): ArrayList<SearchListHeaderView.FilterType> {
        return ArrayList()
    }

    override fun getText(): String {
        return ""
    }

    override fun getItem(): Any? {
        return null
    }
}
