/*
 * Ignores the Boolean it receives and applies the store selection using values fixed at
 * construction.
 */
package app.map.ui

import com.landerel.maf.data.usecases.stores.Store

internal class StoreRefreshCallback(
    private val owner: MapPresenter,
    private val forceReload: Boolean,
    private val store: Store?
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        owner.applyStoreSelection(forceReload, store)
    }
}
