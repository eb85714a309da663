/*
 * Shows search results as a sectioned list. A count row comes first, then one uppercase letter
 * header per first character, followed by that letter's items. All rows are rebuilt from
 * dataSource on every adapter call, applying the live filter and online-only state. Clicking a row
 * passes its Store or Category to the listener.
 */
package app.mapping.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.util.setOnSafeClickListener
import app.ui.util.toArrayList
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.search.AlphabetItem
import com.landerel.maf.data.usecases.search.CountSearchItem
import com.landerel.maf.data.usecases.search.EmptySearchItem
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.view.SearchListHeaderView

/**
 * The three lambdas are read on every rebuild, so a change in filter or search state shows after
 * the next notify.
 */
class SearchResultsAdapter(
        private val context: Context,
        private val listener: OnSearchItemClickListener,
        private val getFilter: () -> ArrayList<SearchListHeaderView.FilterType>,
        private val isSearchOnProgress: () -> Boolean,
        private val showOnlineStoresOnly: () -> Boolean,
        private val showFloors: Boolean) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    interface OnSearchItemClickListener {
        fun onStoreClicked(model: Store)
        fun onCategoryClicked(model: Category)
    }

    /**
     * Worked example: for "bob", "Apple" and "avocado", the case-insensitive sort gives Apple,
     * avocado, bob. Grouping gives A to [Apple, avocado] and B to [bob]. The result is count(3),
     * A, Apple, avocado, B, bob.
     */
    private fun getFilteredDataSource(): ArrayList<SearchItem> {
        // Works on a copy so that filtering and sorting never change dataSource.
        val newItems = ArrayList<SearchItem>(dataSource.toMutableList())
        var newResults = newItems.filter {
            // In online-only mode, only Store items with a non-null, non-empty unitId are kept.
            if (showOnlineStoresOnly()) it is Store && it.calneDexInfo?.unitId?.isNotEmpty() ?: false
            else true
        }.filter {
            // An item stays only if its filters include every selected type, so an empty selection
            // keeps all items.
            it.getFilters().containsAll(getFilter())
        }

        val filteredResult = newResults.sortedWith(Comparator { o1, o2 -> o1.getText().compareTo(o2.getText(), ignoreCase = true) })
        // Groups by the first character ignoring case. An item with empty text makes
        // first() throw.
        val filteredResultMap = filteredResult.groupBy { it.getText().toCharArray().first().uppercaseChar() }
        val sectionedResults = ArrayList<SearchItem>()
        // groupBy keeps keys in first-seen order, so sections follow the sorted order.
        filteredResultMap.forEach { entry ->
            sectionedResults.add(AlphabetItem(entry.key.toString()))
            sectionedResults.addAll(entry.value.sortedWith(LowerCaseTextComparator()))
        }
        // If the list is empty while a search is still running, the else branch adds a count row
        // of 0 instead of the empty row.
        if (sectionedResults.isEmpty() && !isSearchOnProgress()) {
            sectionedResults.add(EmptySearchItem())
        } else {
            // Counts only the result rows, before the count row is inserted at index 0.
            val size = sectionedResults.count { it !is AlphabetItem }
            sectionedResults.add(0, CountSearchItem(context.resources.getString(R.string.search_results_count, size)))
        }
        return sectionedResults
    }

    /**
     * Raw items that every displayed row is derived from.
     */
    private var dataSource: ArrayList<SearchItem> = ArrayList()
    /**
     * Staged items that stay hidden until applyPendingItems copies them into dataSource.
     */
    private var pendingDataSource: ArrayList<SearchItem> = ArrayList()


    /**
     * Compares the raw text with case sensitivity, so uppercase letters sort before lowercase
     * ones.
     */
    class ItemTextComparator : Comparator<SearchItem> {
        override fun compare(o1: SearchItem, o2: SearchItem): Int {
            return o1.getText().compareTo(o2.getText())
        }
    }

    /**
     * Uses the same case-sensitive comparison as ItemTextComparator; setPendingItems sorts with
     * it.
     */
    class ItemTextOrderComparator : Comparator<SearchItem> {
        override fun compare(o1: SearchItem, o2: SearchItem): Int {
            return o1.getText().compareTo(o2.getText())
        }
    }

    /**
     * Rebuilds the whole filtered list on each call.
     */
    override fun getItemCount(): Int {
        return getFilteredDataSource().size
    }

    /**
     * These type numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getFilteredDataSource()[position]) {
            is AlphabetItem -> 0
            is EmptySearchItem -> 2
            is CountSearchItem -> 3
            else -> 1
        }
    }

    /**
     * Sorts the staged items but does not notify, so nothing on screen changes yet.
     */
    fun setPendingItems(ds: ArrayList<out SearchItem>) {
        pendingDataSource = ArrayList()
        pendingDataSource.addAll(ds)
        pendingDataSource = pendingDataSource.sortedWith(ItemTextOrderComparator()).toArrayList()
    }

    /**
     * Call this after setPendingItems. Otherwise the pending list is whatever was staged before,
     * which starts empty.
     */
    fun applyPendingItems() {
        dataSource.clear()
        dataSource.addAll(pendingDataSource)
        notifyDataSetChanged()
    }

    /**
     * Replaces the items immediately, without any staging.
     */
    fun setItems(ds: ArrayList<out SearchItem>) {
        dataSource.clear()
        dataSource.addAll(ds)
        notifyDataSetChanged()
    }

    class AlphabetViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
    class TextViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
    class CountViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
    class EmptyViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    /**
     * Each lookup rebuilds the list, and the !! throws if the inflated layout lacks the expected
     * view id.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AlphabetViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.textCharacter)!!.text = getFilteredDataSource()[position].getText().uppercase(java.util.Locale.getDefault())
            }
            is TextViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.txSearchItemText)!!.text = getFilteredDataSource()[position].getText().uppercase(java.util.Locale.getDefault())

                // The floor is shown only when showFloors is true and the item is a Store with a
                // floor. Every other path hides the view, so a recycled row never shows a stale
                // floor.
                if (showFloors) {
                    when (val item = getFilteredDataSource()[position]) {
                        is Store -> {
                            if (item.floor != null) {
                                holder.itemView.findViewById<TextView>(R.id.textFloor)!!.visibility = View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.textFloor)!!.text = item.floor
                            } else {
                                holder.itemView.findViewById<TextView>(R.id.textFloor)!!.visibility = View.GONE
                            }
                        }
                        else -> {
                            holder.itemView.findViewById<TextView>(R.id.textFloor)!!.visibility = View.GONE
                        }
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.textFloor)!!.visibility = View.GONE
                }


            }
            is CountViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.textSearchCount)!!.text = getFilteredDataSource()[position].getText()
            }
        }
        /**
         * The lambda captures the bound position and rebuilds the list when clicked. Only a Store
         * or Category from getItem reaches the listener; any other item is ignored.
         */
        holder.itemView.setOnSafeClickListener {
            getFilteredDataSource()[position].getItem()?.let {
                when (it) {
                    is Store -> {
                        listener.onStoreClicked(it)
                    }
                    is Category -> {
                        listener.onCategoryClicked(it)
                    }
                }
            }
        }
    }

    /**
     * Any view type other than 0, 2 or 3 falls through to a plain text row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> AlphabetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_alphabet,
                    parent, false))
            2 -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_search,
                    parent, false))
            3 -> CountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_count,
                    parent, false))
            else -> TextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_text,
                    parent, false))
        }
    }
}
