/*
 * Defines what the map screen's presenter offers: store search and list visibility, store
 * selection and highlighting, routing and turn-by-turn navigation, indoor location updates, and
 * floor and camera control. Store data is returned as an RxJava Single or Observable, and the
 * caller must subscribe to get it. BackStackAware ties the presenter to a MapView. Helper classes
 * in this package reach it by casting MapFragment's presenter to this interface.
 */
package app.map.ui

import app.midaren.rx.BackStackAware
import app.map.ui.StoreListAdapter.StoreItem
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.data.db.LocationEntity
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.mapscreen.MapView
import io.reactivex.Observable
import io.reactivex.Single

interface MapContract : BackStackAware<MapView> {
    fun isRouteActive(): Boolean
    fun searchStores(text: String)
    fun showStoreList()
    fun hideStoreList()
    fun centerOnUser()

    fun clearRoute()

    fun requestPermissions()
    fun getStores(): Single<List<LocationEntity>>

    fun refreshStores()

    fun setDistanceVisible(isVisible: Boolean)
    fun isStoreListVisible(): Boolean
    fun isSearchActive(): Boolean
    fun loadStoresByIds(ids: ArrayList<Int>): Observable<ArrayList<Store>>

    /**
     * StoreSelectListener calls this with the tapped item unchanged, which may be null.
     */
    fun selectStoreItem(item: StoreItem?)

    fun getSelectedStoreItem(): StoreItem?
    fun getNearestStore(): Store?
    fun setStoreSelected(imageView: Boolean, store: Store)

    fun showStoreInfo(store: Store)

    fun getSelectedStore(): Store?

    fun highlightStore2(store: Store)
    fun hideInstructions()
    fun dismissPanel()
    fun routeToStore(store: Store)
    fun isNavigating(): Boolean
    fun isLocationAvailable(): Boolean
    fun startNavigation()
    fun stopNavigation2()
    fun updateLocation(indoorLocation: IndoorLocation)
    fun showFloor(floor: Int)
    fun resetCamera()
    fun hideStoreDetails()

}
