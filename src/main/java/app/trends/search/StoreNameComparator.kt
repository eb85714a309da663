/*
 * Orders stores only by the lowercased first character of their names, with null names sorting
 * first.
 */
package app.trends.search

import com.landerel.maf.data.usecases.stores.Store

internal class StoreNameComparator<T : Any> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as Store).name?.first()?.lowercaseChar(), ((b as Store).name?.first()?.lowercaseChar()))
}
