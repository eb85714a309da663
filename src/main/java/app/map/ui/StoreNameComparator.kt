/*
 * Orders objects by Store name with compareValues. Each argument is cast to Store, so the
 * comparator works only on Store values.
 */
package app.map.ui

import com.landerel.maf.data.usecases.stores.Store

class StoreNameComparator<T> : Comparator<Any> {
    override fun compare(s1: Any, s2: Any): Int {
        return compareValues((s1 as Store).name, (s2 as Store).name)
    }

}
