/*
 * Pairs a tree node with the display state of its row (expansion, leaf, selection, depth, removal
 * flag) and supplies the DiffUtil callback that compares such rows. Row identity combines nodeId
 * with the node's own isItemTheSame. Content combines the display flags with isContentTheSame, and
 * change payloads come from the node itself.
 */
package app.filter.predicates.tree

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

data class MafNodeViewData<T>(
    val data: TreeNode<T>,
    val nodeId: String,
    val parentsNodeIds: List<String>,
    var isExpanded: Boolean,
    var isLeaf: Boolean,
    var isSelected: Boolean,
    var nodeLevel: Int,
    var isItemMustRemoved: Boolean,
    var positionSelect: Int
) {

    class MafNodeDiffCallback<T> : DiffUtil.ItemCallback<MafNodeViewData<T>>() {

        override fun areItemsTheSame(oldItem: MafNodeViewData<T>, newItem: MafNodeViewData<T>): Boolean {
            return  oldItem.nodeId == newItem.nodeId
                    && oldItem.data.isItemTheSame(newItem.data)
        }

        override fun areContentsTheSame(oldItem: MafNodeViewData<T>, newItem: MafNodeViewData<T>): Boolean {
            // parentsNodeIds and positionSelect are not compared, so a change to only those fields
            // triggers no rebind.
            return oldItem.isExpanded == newItem.isExpanded
                    && oldItem.nodeLevel == newItem.nodeLevel
                    && oldItem.isSelected == newItem.isSelected
                    && oldItem.isLeaf == newItem.isLeaf
                    && oldItem.data.isContentTheSame(newItem.data)
                    && oldItem.isItemMustRemoved == newItem.isItemMustRemoved

        }

        override fun getChangePayload(oldItem: MafNodeViewData<T>, newItem: MafNodeViewData<T>): Any? {
            val bundle =  Bundle()
            bundle.putAll(oldItem.data.getChangePayload(newItem.data))
            return bundle
        }
    }
}
