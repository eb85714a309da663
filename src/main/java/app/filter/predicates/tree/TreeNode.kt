/*
 * Contract each tree element meets so rows can be identified, walked through their children,
 * diffed and given change payloads.
 */
package app.filter.predicates.tree

import android.os.Bundle

interface TreeNode<T> {
    fun getNodeId(): String

    fun getChildren(): List<TreeNode<T>>

    fun isItemTheSame(other: TreeNode<T>): Boolean

    fun isContentTheSame(other: TreeNode<T>): Boolean

    fun getChangePayload(other: TreeNode<T>): Bundle
}
