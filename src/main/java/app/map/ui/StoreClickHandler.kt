/*
 * Wraps a Store callback as a function object that passes each store through unchanged.
 */
package app.map.ui

import com.landerel.maf.data.usecases.stores.Store

class StoreClickHandler(private val onStoreClicked: (Store) -> Unit) : (Store) -> Unit {
    override fun invoke(store: Store) {
        onStoreClicked(store)
    }
}
