/*
 * Models one node of a filter subcategory tree for code that works on TreeNode items. Identity
 * comes from nodeViewID, while content comparison looks only at the name and the number of
 * children. Children are nested SubCategoryNode lists, so equals and hashCode walk the whole
 * subtree.
 */
package app.filter.items

import android.os.Bundle
import app.filter.predicates.tree.TreeNode

class SubCategoryNode(
    val nodeViewID: String,
    val id: Long?,
    val name: String?,
    var quantity: Long?,
    var subCategoryChildren: MutableList<SubCategoryNode>?
) : TreeNode<SubCategoryNode> {


    /**
     * Items of any other TreeNode type never match.
     */
    override fun isItemTheSame(item: TreeNode<SubCategoryNode>): Boolean {
        return if (item is SubCategoryNode) nodeViewID == item.getNodeId() else false
    }

    /**
     * quantity and id are not compared, so a quantity change alone is not reported here. A node
     * with null children and one with an empty list differ: their sizes are null and 0.
     */
    override fun isContentTheSame(item: TreeNode<SubCategoryNode>): Boolean {
        if (item is SubCategoryNode) {
            return name == item.name && subCategoryChildren?.size == item.subCategoryChildren?.size
        }
        return false
    }

    /**
     * An empty Bundle is returned, so no change details are passed along.
     */
    override fun getChangePayload(item: TreeNode<SubCategoryNode>): Bundle {
        return Bundle()
    }

    override fun getChildren(): MutableList<SubCategoryNode> {
        // When children are null, a new empty list is returned each time, so adding to it does not
        // change the node.
        return this.subCategoryChildren ?: mutableListOf()
    }


    override fun getNodeId(): String = this.nodeViewID

    /**
     * Every field is compared, including the mutable quantity and children, so changing them
     * changes equality and the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCategoryNode) return false

        if (nodeViewID != other.nodeViewID) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (quantity != other.quantity) return false
        if (subCategoryChildren != other.subCategoryChildren) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nodeViewID.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (subCategoryChildren?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubCategoryNode(nodeViewID=$nodeViewID, id=$id, name=$name, quantity=$quantity, subCategoryChildren=$subCategoryChildren)"
    }


}
