/*
 * Orders node view data so selected nodes come first, because false sorts before true.
 */
package app.filter.predicates

import app.filter.predicates.tree.MafNodeViewData

class NodeStateComparator<T> : Comparator<MafNodeViewData<T>> {
    override fun compare(o1: MafNodeViewData<T>?, o2: MafNodeViewData<T>?): Int {
        return compareValuesBy(o1, o2) { !it!!.isSelected }
    }
}
