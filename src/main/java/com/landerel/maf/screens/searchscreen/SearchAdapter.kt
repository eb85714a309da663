/*
 * Holds a full list of SearchItem and shows a filtered view of it, recomputed from the getHeaders
 * and getShopOnlineEnabled lambdas on every count and bind. A list can be parked with
 * setPendingItems and shown later with applyPendingItems, while setItems replaces the list and
 * redraws every row. Taps dispatch on the wrapped item's type to the store or category callback.
 */
package com.landerel.maf.screens.searchscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.view.SearchListHeaderView

/**
 * The search screen's list: stores and categories by name. Only the items carrying every selected
 * header filter are shown, and only online-shopping items while shop online is on.
 */
class SearchAdapter(
    private val context: Context,
    private val onItemClicked: OnItemClickListener,
    private val getHeaders: () -> ArrayList<SearchListHeaderView.FilterType>,
    private val getIsLoading: () -> Boolean,
    private val getShopOnlineEnabled: () -> Boolean,
    private val showCount: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onStoreClicked(store: Store)
        fun onCategoryClicked(category: Category)
    }

    class ItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_text, parent, false)
    )

    /**
     * Both fields are the caller's own lists, assigned without copying.
     */
    private var items = ArrayList<SearchItem>()
    private var pendingItems = ArrayList<SearchItem>()

    /**
     * Kept aside (the initial list) until applyPendingItems shows it.
     */
    fun setPendingItems(items: ArrayList<SearchItem>) {
        pendingItems = items
    }

    fun applyPendingItems() = setItems(pendingItems)

    fun setItems(items: ArrayList<SearchItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * An item is kept only if its filters include every selected header and, while shop online is
     * on, also SHOP_ONLINE. With no headers selected, containsAll of an empty list is true, so
     * every item passes the first test. The list is rebuilt on each access.
     */
    private val shownItems: List<SearchItem>
        get() = items.filter { item ->
            item.getFilters().containsAll(getHeaders()) &&
                (!getShopOnlineEnabled() || item.getFilters().contains(SearchListHeaderView.FilterType.SHOP_ONLINE))
        }

    override fun getItemCount() = shownItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ItemHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes the filtered list, so the headers must not change between getItemCount
        // and binding unless notifyDataSetChanged follows.
        val item = shownItems[position]
        holder.itemView.findViewById<TextView>(R.id.txSearchItemText).text = item.getText()
        // Only stores carry a floor. Other items get empty text, so a recycled row does not keep
        // an old floor.
        holder.itemView.findViewById<TextView>(R.id.textFloor).text = (item.getItem() as? Store)?.floor ?: ""
        holder.itemView.setOnClickListener {
            // An item that is neither a Store nor a Category does nothing on tap.
            when (val value = item.getItem()) {
                is Store -> onItemClicked.onStoreClicked(value)
                is Category -> onItemClicked.onCategoryClicked(value)
            }
        }
    }
}
