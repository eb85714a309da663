/*
 * Contract for a host object. It supplies two layout values and two yes/no checks on touch and
 * click handling. It also receives callbacks for store clicks, camera moves, arrival, reroutes,
 * passed decision points and simulated locations.
 */
package app.indoor.map

import com.zentario.navigationkit.instructionfactory.Instruction
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.data.usecases.stores.Store

interface MapViewCallbacks {
    val mapUsedAreaHeight: Int
    val mapYshifting: Int
    fun onStoreClicked(store: Store): Boolean
    fun onStoreClicked(storeId: Int): Boolean
    fun onMapCameraMoved()
    fun shouldHandleMapTouchEvents(): Boolean
    fun shouldHandleMapClicks(): Boolean
    fun onDestinationArrived()
    fun onMultiStoreClicked(multiStoreIds: ArrayList<Int>, clickCallback: (Store) -> Unit)
    fun onRerouteRequired()
    fun onDecisionPointPassed(instruction: Instruction)
    fun simulateToLocation(location: IndoorLocation)
}
