/*
 * Orders map entries by their keys with compareValues, casting both items to entries, so null keys
 * sort first.
 */
package app.trends.search

internal class EntryKeyComparator<T : Any> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val (key) = a as Map.Entry<*, *>
        val (key1) = b as Map.Entry<*, *>
        @Suppress("UNCHECKED_CAST")
        return compareValues(key as Comparable<Any>?, key1 as Comparable<Any>?)
    }
}
