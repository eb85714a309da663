/*
 * Passes a tapped store item, or null, to the map presenter's selectStoreItem after casting the
 * presenter to MapContract.
 */
package app.map.ui

import app.map.ui.StoreListAdapter.StoreItem
import com.landerel.maf.screens.mapscreen.MapFragment

class StoreSelectListener(private val mapFragment: MapFragment) : (StoreItem?) -> Unit {
    override fun invoke(storeItem: StoreItem?) {
        (mapFragment.presenter as MapContract).selectStoreItem(storeItem)
    }
}
