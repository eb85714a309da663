/*
 * Orders search items by their text lowercased in the device's default locale, so letter case
 * never changes the order.
 */
package app.mapping.list

import com.landerel.maf.data.usecases.search.SearchItem

class LowerCaseTextComparator : Comparator<SearchItem> {
    override fun compare(o1: SearchItem, o2: SearchItem): Int {
        val name1 = o1.getText().lowercase(java.util.Locale.getDefault())
        val name2 = o2.getText().lowercase(java.util.Locale.getDefault())
        return name1.compareTo(name2)
    }
}
