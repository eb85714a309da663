/*
 * Orders store items by title ignoring case, comparing lowercased copies of both titles.
 */
package app.map.ui

internal class CaseInsensitiveNameComparator : Comparator<StoreListAdapter.StoreItem> {
    override fun compare(s1: StoreListAdapter.StoreItem, s2: StoreListAdapter.StoreItem): Int {
        return s1.title.lowercase().compareTo(s2.title.lowercase())
    }
}
