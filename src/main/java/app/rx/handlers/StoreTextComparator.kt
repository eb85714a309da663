/*
 * Orders stores ascending by getText(), the order requestStores hands to the view.
 */
package app.rx.handlers

import com.landerel.maf.data.usecases.stores.Store

class StoreTextComparator : Comparator<Store> {
    override fun compare(o1: Store, o2: Store) = compareValues(o1.getText(), o2.getText())
}
