/*
 * Declares the callbacks a tree list reports through: item clicks with an optional Bundle, a batch
 * of selected sub-category nodes, and a node's expand or collapse with its child nodes.
 */
package app.filter.predicates

import android.os.Bundle
import android.view.View
import app.filter.items.SubCategoryNode
import app.filter.predicates.tree.MafNodeViewData

interface TreeEventListener<T> {
    fun onItemClicked(
        view: View,
        position: Int,
        node: MafNodeViewData<T>,
        params: Bundle?
    )

    fun onNodesSelected(selectedNodes: List<MafNodeViewData<SubCategoryNode>>)

    fun onNodeExpandChanged(
        node: MafNodeViewData<T>,
        childNodes: List<MafNodeViewData<T>>,
        expand: Boolean
    )
}
