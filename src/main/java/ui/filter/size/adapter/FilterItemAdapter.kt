/*
 * Lists MafNodeViewData rows with a single given layout and leaves all view work to a
 * TreeEventListener, which each holder calls on bind. Rows are diffed with MafNodeDiffCallback. A
 * Bundle payload from that diff reaches the listener so it can update only what changed, while a
 * full bind passes null. The holder keeps the row's id, level and parent ids for the listener.
 */
package ui.filter.size.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.predicates.TreeEventListener
import app.filter.predicates.tree.MafNodeViewData

class FilterItemAdapter<T>  (
    @LayoutRes val layoutRes: Int,
    val itemListener: TreeEventListener<T>
) : ListAdapter<MafNodeViewData<T>, RecyclerView.ViewHolder>(
    MafNodeViewData.MafNodeDiffCallback<T>()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layoutRes, parent, false
        )
        return ItemViewHolder(
            view,
            itemListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder<T>
        val item = getItem(position)
        viewHolder.bind(item, null)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ItemViewHolder<T>
        // Only the first payload is examined. With no payload or a non-Bundle one, the default
        // path performs a full bind through the two-argument overload.
        val payload = payloads.firstOrNull() as? Bundle
        if (payload == null) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            val item = getItem(position)
            viewHolder.bind(item, payload)
        }
    }

    class ItemViewHolder<T>(
        itemView: View,
        val listener: TreeEventListener<T>
    ) : RecyclerView.ViewHolder(itemView) {

        var nodeId: String? = null
        var nodeLevel: Int = 0
        /**
         * Set to the number of parent ids, not of children.
         */
        var childCount: Int = 0
        var parentIds: List<String> = listOf()

        fun bind(item: MafNodeViewData<T>, payload: Bundle?) {
            itemView.apply {
                nodeId = item.nodeId
                nodeLevel = item.nodeLevel
                childCount = item.parentsNodeIds.size
                parentIds = item.parentsNodeIds
                // Called from every bind rather than from a click, with itemView passed as the
                // view.
                listener.onItemClicked(
                    this,
                    absoluteAdapterPosition,
                    item,
                    payload
                )
            }
        }
    }
}
