/*
 * Builds a search-list header with a filter radio group, an optional shop-online switch and a
 * quick-links list. Radio and switch changes are routed through helper listener objects that
 * receive this view. The host must assign onItemClicked and quickLinksDataSource before calling
 * setQuickLinksAdapter, which builds the list adapter from them. FilterType maps numeric ids to
 * titles and optional icons.
 */
package com.landerel.maf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import app.indoor.map.IconCircleAdapter
import app.indoor.map.IconCircleAdapter.IconItem
import app.indoor.map.SearchFilterCheckedListener
import app.indoor.map.SearchShopOnlineListener
import app.mapping.list.FilterAdapter.FilterItem

class SearchListHeaderView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var view: View
    lateinit var filterDataSource: ArrayList<FilterItem>
    /**
     * This is exposed as a plain Java field, and it is null until a host assigns it.
     */
    @JvmField
    var listener: Listener? = null

    lateinit var quickLinksDataSource: ArrayList<IconItem>

    lateinit var onItemClicked: (IconItem) -> Unit
    private lateinit var quickLinksAdapter: IconCircleAdapter

    init {
        view = LayoutInflater.from(context).inflate(
            R.layout.view_search_list_header,
            this,
            true
        )
        // The listener is attached before the button below is checked, so that initial check can
        // already reach SearchFilterCheckedListener during construction.
        view.findViewById<RadioGroup>(R.id.radiogrp_searchHeader)!!
            .setOnCheckedChangeListener(SearchFilterCheckedListener(this))
        view.findViewById<RadioButton>(R.id.radiobtnFilters)!!.isChecked = true
        // The safe call lets layouts without this switch inflate without a crash.
        view.findViewById<SwitchCompat>(R.id.switchShopOnline)?.setOnCheckedChangeListener(
            SearchShopOnlineListener(this))
    }

    /**
     * This must be called after onItemClicked and quickLinksDataSource are assigned, or the
     * lateinit access throws. The width it reads is 0 if the container has not been laid out yet.
     */
    fun setQuickLinksAdapter() {
        quickLinksAdapter = IconCircleAdapter(
            view.findViewById<FrameLayout>(R.id.lytFilterQuickLinks)!!.width,
            onItemClicked
        )

        // Clearing before adding replaces the items rather than appending to them.
        quickLinksAdapter.items.clear()
        quickLinksAdapter.items.addAll(quickLinksDataSource)
        quickLinksAdapter.notifyDataSetChanged()
        view.findViewById<RecyclerView>(R.id.rclHeaderQuickLinks)!!.adapter = quickLinksAdapter
    }

    interface Listener {
        fun filterSelected(filterType: FilterType)

        fun shopOnlineEnabled(isEnabled: Boolean)
    }

    enum class FilterType(@JvmField val id: Int, @StringRes val titleRes: Int,
                          @DrawableRes val iconRes: Int? = -1) {
        SHOPPING(1, R.string.shopping),
        DINING(2, R.string.dining),
        ENTERTAINMENT(3, R.string.entertainment),
        OFFERS(4, R.string.filter_offer),
        SHOP_ONLINE(5, R.string.details_shop_online_title),
        LOYALTY(6, R.string.loyalty, R.drawable.icon_maf_share_small),
        RESET(7, R.string.reset);

        companion object {
            /**
             * The ids 1 to 7 are distinct, so each constant gets its own key.
             */
            private val byId = values().associateBy(FilterType::id)
            /**
             * An unknown id returns null. For example, fromId(NO_SELECTION), which is fromId(0),
             * gives null.
             */
            fun fromId(id: Int) = byId[id]

        }
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
