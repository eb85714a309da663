/*
 * Wraps a MapFragment as a no-argument function that returns the store item its presenter reports
 * as selected; the presenter is cast to MapContract, and the call fails at runtime if it is not
 * one.
 */
package app.map.ui

import app.map.ui.StoreListAdapter.StoreItem
import com.landerel.maf.screens.mapscreen.MapFragment

class GetSelectedItemFunction(private val mapFragment: MapFragment) : () -> StoreItem? {
    override fun invoke(): StoreItem? {
        return (mapFragment.presenter as MapContract).getSelectedStoreItem()
    }
}
