/*
 * Operations the map screen view offers: blue-dot location and rotation, path drawing and zooming,
 * navigation state and journey events, store and amenity highlighting, search, session setup,
 * progress and error display, and permission prompts. A few calls return data or hand results
 * back, such as the navigation stack of MapFragment.MapState from getStateHelper, the amenity list
 * from getAllAmenities and the Boolean passed back by showBluedotPermissionPopUp.
 */
package com.landerel.maf.screens.mapscreen

import app.core2.ErrorHandler
import app.map.ui.StoreListAdapter
import app.ui.bottomsheet.BaseScreenContract
import i.a0.a.g.f.widget.NavigationStack
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.data.usecases.stores.Store

interface MapView : BaseScreenContract {

    fun onMapReady(callback: () -> Unit)
    fun updateBluedotLocation(location: IndoorLocation)
    fun stopTrackingUserPosition()
    fun zoomToPath()
    fun zoomToUserLocation()
    fun stopNavigation()
    fun setNavigationStatusToArrived()
    fun openStoreDetails(shouldNavigate: Boolean, store: Store)
    fun clearInstructionSummary()
    fun hideSearch()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()
    fun setDestinationStoreHint(text: String)
    fun resetToDefaultFloor()
    fun resumeMap()
    fun pauseMap()
    /**
     * Returns the navigation stack of map states, which tracks which MapState the screen is in.
     */
    fun getStateHelper(): NavigationStack<MapFragment.MapState>
    fun fillNavigationSource()
    fun isPathDrawnOrBeingDrawn(): Boolean
    fun enableDisableNavigationButton(shouldEnable: Boolean)
    fun showProgress()
    fun hideProgress()
    val errorHandler: ErrorHandler
    fun showError()
    /**
     * Both take the index of a navigation instruction step.
     */
    fun changeInstructionItemsTransparency(instructionIndex: Int)
    fun zoomToDecisionPoint(instructionIndex: Int)
    fun unhighlightDestination(destintionId: String)
    fun unhighlightAllStores()
    fun sendJourneyCanceledEvent()
    fun sendJourneyStartedEvent()
    fun sendJourneyCompletedEvent()
    fun addLocationUpdateIndicator(location: IndoorLocation)
    fun resetMapState()
    fun showSearch()
    fun finish()
    fun askUserPermissionToReset()
    fun clearMapPaths()
    fun showAmenity(storeItem: StoreListAdapter.StoreItem?)
    fun getAllAmenities(): ArrayList<String>
    fun initAmenities(amenities: ArrayList<StoreListAdapter.StoreItem>)
    fun showSelectedStoreInNavigateState(store: Store)
    fun rotateBluedot(rotation: Float)
    fun showHideWheelchairOption()
    fun highlightStore(it: Store)
    fun askToLogLocationData()
    /**
     * The popup reports the user's choice through result; BooleanCallbackAdapter can wrap a lambda
     * for this parameter.
     */
    fun showBluedotPermissionPopUp(result: (Boolean) -> Unit)
    fun initFloorButton()
    fun showSearchDialog()
    fun isBluetoothConditionValid(): Boolean
    fun isLocationConditionsValid(): Boolean
    /**
     * manualNavigationSourceId may be null, while targetStoreId must always be given.
     */
    fun showNavigationPath(manualNavigationSourceId: String?, targetStoreId: String, wheelChairEnabled: Boolean)
}
