/*
 * Passes a picked Store on to the map view's interface as a store click, if one is set.
 */
package app.indoor.map

import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.view.IndoorMapViewImpl

class StoreClickForwarder(private val mapView: IndoorMapViewImpl) : (Store) -> Unit {
    override fun invoke(result: Store) {
        mapView.viewInterface?.onStoreClicked(result)
    }
}
