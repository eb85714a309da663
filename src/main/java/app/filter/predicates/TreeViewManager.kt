package app.filter.predicates

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.SubCategoryNode
import app.filter.predicates.tree.MafNodeViewData
import app.filter.predicates.tree.TreeNode
import ui.filter.size.adapter.FilterItemAdapter

/**
 * Holds every node flattened depth-first in allNodes and the shown rows in visibleNodes. Each
 * refresh hands the adapter copies of visibleNodes.
 */
class TreeViewManager<T : Any>(
    view: RecyclerView,
    @LayoutRes itemTemplate: Int,
    treeDecoration: RecyclerView.ItemDecoration,
    data: List<TreeNode<T>>,
    mayBeEmpty: Boolean,
    listener: TreeEventListener<T>,
    orientation: Int = RecyclerView.VERTICAL
) {
    private val nodeData: List<TreeNode<T>>
    val allNodes = mutableListOf<MafNodeViewData<T>>()
    val visibleNodes = mutableListOf<MafNodeViewData<T>>()
    private var submitEnabled = true
    private var adapter: FilterItemAdapter<T>? = null
    private var listener: TreeEventListener<T>? = listener

    init {
        nodeData = data
        val newNodes = buildNodes(nodeData)
        allNodes.clear()
        allNodes.addAll(newNodes)
        // Filter root-level nodes into visible list
        filterRootNodes(newNodes)

        // Only the vertical layout gets the decoration, so horizontal lists show no indent or
        // lines.
        if (orientation == RecyclerView.VERTICAL) {
            view.let { rv ->
                rv.layoutManager = LinearLayoutManager(view.context)

                val dataAdapter = FilterItemAdapter<T>(itemTemplate, listener).also {
                    adapter = it
                }
                rv.adapter = dataAdapter
                rv.addItemDecoration(treeDecoration)
            }
        } else {
            view.let { rv ->
                rv.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
                val dataAdapter = FilterItemAdapter<T>(itemTemplate, listener).also {
                    adapter = it
                }
                rv.adapter = dataAdapter
            }
        }
        // The adapter must already be assigned here, otherwise the first submit is skipped.
        refreshAdapter()


    }

    private fun filterRootNodes(newNodes: List<MafNodeViewData<T>>) {
        visibleNodes.clear()
        visibleNodes.addAll(newNodes.filter { it.nodeLevel == 0 })
    }

    /**
     * Returns true when more than one root is selected, or more than one selected non-leaf node
     * sits at level 1. Expanding then reveals no children.
     */
    private fun hasMultipleExpandable(): Boolean {
        val rootExpandedList = allNodes.filter { it.nodeLevel == 0 }.filter { it.isSelected }
        val midInNode = allNodes.filter { it.nodeLevel == 1 }.filterNot { it.isLeaf }
            .filter { it.isSelected }
        return rootExpandedList.size > 1 || // check if more than one root node is selected
                midInNode.size > 1 // check if more than one intermediate node is selected
    }

    fun expandNode(nodeId: String) {
        val indexOfNodeInViewList = visibleNodes.indexOfFirst { it.nodeId == nodeId }
        if (indexOfNodeInViewList == -1) return // child is not visible end the operation here
        val node = allNodes.firstOrNull { it.nodeId == nodeId }
        if (node == null || node.isLeaf) return // node no longer exists or is a leaf. End the operation here
        node.isExpanded = true
        // The node keeps its place and its direct children are inserted right under it. For
        // [a,b,c,N,d] the result is [a,b,c,N,children,d].
        val isLast = indexOfNodeInViewList == visibleNodes.lastIndex
        // remove the expanded node id
        visibleNodes.removeAt(indexOfNodeInViewList)
        // re-add a copy of the node at its place
        if (!isLast) {
            visibleNodes.add(indexOfNodeInViewList, node.copy())
        } else {
            visibleNodes.add(node.copy())
        }
        // reveal the direct children unless several nodes are selected
        if (isLast) {
            if (!hasMultipleExpandable()) {
                val children =
                    allNodes.filter { it.parentsNodeIds.contains(nodeId) && it.nodeLevel == node.nodeLevel + 1 }
                // Selected children come first. The sort is stable, so the rest keep tree order.
                visibleNodes.addAll(indexOfNodeInViewList + 1, children.sortedBy { !it.isSelected })
            }
        } else {
            if (!hasMultipleExpandable()) {
                val children =
                    allNodes.filter { it.parentsNodeIds.contains(nodeId) && it.nodeLevel == node.nodeLevel + 1 }
                visibleNodes.addAll(indexOfNodeInViewList + 1, children.sortedBy { !it.isSelected })
            }
        }
        refreshAdapter()
    }

    fun collapseNode(nodeId: String) {


        // Find node
        val indexOfNode = visibleNodes.indexOfFirst { it.nodeId == nodeId }

        if (indexOfNode == -1) return // Child is not visible, end the operation here
        val node =
            allNodes.firstOrNull { it.nodeId == nodeId } // node no longer exists. End the operation here
        if (node == null || node.isLeaf) return
        node.isExpanded = false

        val isLast = indexOfNode == visibleNodes.lastIndex

        // remove the node id
        visibleNodes.removeAt(indexOfNode)

        // re-add a copy of the node at its place
        if (!isLast) {
            // The node goes back to the same index it was removed from.
            visibleNodes.add(maxOf(0, indexOfNode), node.copy())
        } else {
            visibleNodes.add(node.copy())
        }

        // remove the rows below the node that descend from it
        visibleNodes.removeAll { it.parentsNodeIds.contains(nodeId) }

        refreshAdapter()
    }

    /**
     * Marks the node expanded and shows its direct children, in tree order, right under it,
     * whatever else is selected. The sub-category filter opens the selected nodes this way after
     * each update.
     */
    fun revealChildren(nodeId: String) {
        val indexOfNode = visibleNodes.indexOfFirst { it.nodeId == nodeId }
        val node = allNodes.firstOrNull { it.nodeId == nodeId }
        if (indexOfNode == -1 || node == null || node.isLeaf) return
        node.isExpanded = true
        visibleNodes[indexOfNode] = node.copy()
        visibleNodes.addAll(indexOfNode + 1, allNodes.filter { it.parentsNodeIds.contains(nodeId) && it.nodeLevel == node.nodeLevel + 1 })
        refreshAdapter()
    }


    private fun buildNodes(nodes: List<TreeNode<T>>): MutableList<MafNodeViewData<T>> {
        val newList = mutableListOf<MafNodeViewData<T>>()
        val result = buildNodeTree(emptyList(), nodes)
        newList.addAll(result ?: emptyList())
        for (node in newList) {
            // The level is the number of ancestor ids, so a root is 0 and its child is 1. A node
            // is a leaf when no node lists it as an ancestor. Every rebuild resets expansion.
            node.nodeLevel = node.parentsNodeIds.size
            node.isLeaf = newList.none { it.parentsNodeIds.contains(node.nodeId) }
            node.isExpanded = false
        }
        return newList
    }

    private fun buildNodeTree(
        parentIds: List<String>,
        nodes: List<TreeNode<T>>?
    ): List<MafNodeViewData<T>>? {
        // A null or empty list returns null, which callers treat as no children.
        if (nodes == null || nodes.isEmpty()) return null
        val result = mutableListOf<MafNodeViewData<T>>()
        for (node in nodes) {
            val parentIdsWithCurrent = mutableListOf<String>()
            parentIdsWithCurrent.addAll(parentIds)
            parentIdsWithCurrent.add(node.getNodeId())
            val viewData = MafNodeViewData<T>(
                node,
                parentsNodeIds = parentIds.toList(),
                nodeId = node.getNodeId(),
                isExpanded = false, isLeaf = false, isSelected = false, nodeLevel = 0,
                isItemMustRemoved = false, positionSelect = 0
            )
            result.add(viewData)
            // Add the children nodes
            val children = buildNodeTree(
                parentIdsWithCurrent.toList(),
                node.getChildren()
            ) ?: emptyList()
            result.addAll(children)
        }
        return result
    }

    /**
     * This only changes visibleNodes. The adapter sees the change at the next refresh.
     */
    fun revealNode(nodeId: String) {
        val targetNode = allNodes.firstOrNull { it.nodeId == nodeId }
        // First add the selected node to list
        targetNode?.let {
            if (visibleNodes.none { s -> s.nodeId == nodeId })
                visibleNodes.add(it)
        }
        val parentIds = targetNode?.parentsNodeIds
        if (parentIds.isNullOrEmpty()) {
            // root node
            // Hide all other unselected root nodes
            visibleNodes.removeIf { it.nodeId != nodeId && it.parentsNodeIds.isEmpty() && !it.isSelected }
        } else {
            // child node. Hide all unselected siblings
            visibleNodes.removeIf {
                // Siblings are rows whose nearest ancestor matches the target's. The target and
                // selected rows stay.
                it.nodeId != nodeId &&
                        it.parentsNodeIds.lastOrNull() == parentIds.last() &&
                        !it.isSelected
            }
        }
    }

    fun refreshAdapter() {
        if (submitEnabled) {
            // A new list is built on every refresh, so the adapter never holds visibleNodes
            // itself.
            adapter?.submitList(visibleNodes.mapTo(ArrayList(visibleNodes.size)) { it.copy() })
        }
    }

    fun notifyNodeToggle(nodeId: String, state: Boolean) {
        val targetNode = allNodes.firstOrNull { it.nodeId == nodeId } ?: return
        // Get All children of this node
        val children = allNodes.filter { it.parentsNodeIds.contains(nodeId) }
        listener?.onNodeExpandChanged(targetNode, children, state)
    }

    fun updateData(
        list: List<TreeNode<T>>,
        selectedItems: List<String>?
    ) {
        val newNodes = buildNodes(list)
        val selectedNodes = mutableListOf<MafNodeViewData<SubCategoryNode>>()
        // The callback fires whenever selectedItems is non-empty, even with an empty list when no
        // node matches.
        if (selectedItems.isNullOrEmpty().not()) {
            newNodes.forEach {
                if (selectedItems!!.contains(it.nodeId)) {
                    selectedNodes.add(it as MafNodeViewData<SubCategoryNode>)
                }
            }
            listener?.onNodesSelected(selectedNodes)
        }
        allNodes.clear()
        allNodes.addAll(newNodes)
        // After an update only root rows are visible, and earlier expansions are dropped.
        filterRootNodes(newNodes)
        refreshAdapter()
    }
}
