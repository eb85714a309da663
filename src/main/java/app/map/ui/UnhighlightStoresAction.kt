/*
 * No-argument function object that calls MapFragment.unhighlightAllStores each time it is invoked.
 */
package app.map.ui

import com.landerel.maf.screens.mapscreen.MapFragment

class UnhighlightStoresAction(private val mapFragment: MapFragment) : () -> Unit {
    override fun invoke() {
        mapFragment.unhighlightAllStores()
    }
}
