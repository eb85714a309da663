/*
 * Function object that opens a store's detail screen through MapFragment's navigationInterface,
 * passing R.id.map as the id; nothing happens when navigationInterface is null.
 */
package app.map.ui

import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.mapscreen.MapFragment

class OpenStoreDetailAction(private val mapFragment: MapFragment) : (Store) -> Unit {
    override fun invoke(store: Store) {
        mapFragment.navigationInterface?.openStoreDetailFragment(id = R.id.map, store = store)
    }
}
