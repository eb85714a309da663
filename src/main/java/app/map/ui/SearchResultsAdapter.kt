/*
 * Shows map search results as rows of names and passes taps to a listener. Items can be any
 * StoreListItem. A tap passes the item only when it is a Store and passes null otherwise. A
 * placeholder row is added when there are no results.
 */
package app.map.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store

class SearchResultsAdapter(
    private val context: Context,
    @JvmField val listener: OnStoreClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnStoreClickListener {
        fun onStoreClicked(store: Store?)
    }

    @JvmField
    var items = ArrayList<StoreListItem>()

    /**
     * A null list keeps the current items. The list that is passed in is kept as is, and when it
     * is empty the placeholder is appended to that same list.
     */
    fun setItems(list: ArrayList<StoreListItem>?) {
        if (list != null) {
            items = list
        }
        if (items.size == 0) {
            // Show a placeholder entry when there are no results
            items.add(NoResultsSearchItem(context))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.item_map_search_result, parent, false)
        return SearchResultViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SearchResultViewHolder
        viewHolder.itemView.findViewById<TextView>(R.id.textStoreName).text = items[position].itemName
        // The handler reads items[position] at tap time, using the position captured when the row
        // was bound.
        viewHolder.itemView.findViewById<FrameLayout>(R.id.layoutClickArea)
            .setOnClickListener { _: View? ->
                listener.onStoreClicked(if (items[position] is Store) items[position] as Store else null)
            }
    }
}
