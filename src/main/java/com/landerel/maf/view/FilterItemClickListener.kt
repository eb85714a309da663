package com.landerel.maf.view

import android.view.View

/**
 * A tap on a filter chip of the search header: the chip becomes the only selected one (tapping the
 * selected chip clears it) and its filter goes to the header's listener.
 */
class FilterItemClickListener(private val header: SearchListHeaderView) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val item = header.filterDataSource[position]
        val select = !item.selected
        header.filterDataSource.forEach { it.selected = false }
        item.selected = select
        SearchListHeaderView.FilterType.fromId(item.itemId)?.let { header.listener?.filterSelected(it) }
    }
}
