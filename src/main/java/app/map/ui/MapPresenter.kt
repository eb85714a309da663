/*
 * Turns the map screen's events into selections, routes and navigation states. Store taps and ids
 * become Store objects fetched for the active mall. A selected destination plus a source, either
 * another store or the user's last fix, decides whether a path is drawn and whether the navigation
 * button is enabled. Each state change goes through the view's state helper. When the blue dot is
 * on, fixes from the location provider update the dot and are logged per session through
 * LocationLoggerUseCase. All subscriptions join compositeDisposable, and detachView drops the
 * heading callback that onMapReady set.
 */
package app.map.ui

import app.data.stores.mapping.StoreListMapper
import app.data.stores.mapping.StoreRepository
import app.injection.AppState
import app.location.indoor.BaseLocationProvider
import app.mall.main.data.usecases.location.LocationLoggerUseCase
import app.map.ui.StoreListAdapter.StoreItem
import app.midaren.rx.BasePresenter2
import com.belongi.citycenter.R
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.data.db.LocationEntity
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.mapscreen.MapFragment.MapState
import com.landerel.maf.screens.mapscreen.MapView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The map screen's presenter: keeps the selected destination and source (a store, or the user's
 * blue dot), the wheelchair choice and the last location, and moves the screen's state stack
 * (Empty -> StoreSelected -> NavigationSummary -> ActiveNavigation).
 */
class MapPresenter(
    private val storeUseCase: StoreRepository,
    private val locationLoggerUseCase: LocationLoggerUseCase,
    private val appPreferencesManager: AppPreferencesManager,
    private val locationProvider: BaseLocationProvider
) : BasePresenter2<MapView>(), MapContract {

    /**
     * Only selectStore sets it; resets of the state stack leave it as it is.
     */
    private var destinationStore: Store? = null
    /**
     * sourceStore and userLocationSource are kept exclusive: each setter of one clears the other,
     * and resetNavigationSource clears both.
     */
    private var sourceStore: Store? = null
    private var userLocationSource = false
    private var wheelchairSelected = false
    private var selectedStoreItem: StoreItem? = null
    private var lastLocation: IndoorLocation? = null
    private var storeListVisible = false
    private var searchActive = false
    private var distanceVisible = false

    /**
     * Fetched from the view on every use, so it works only while a view is attached.
     */
    private val stateHelper get() = getView().getStateHelper()

    /** Floors and amenities are shown once the map is drawn; the blue dot follows the location provider when the mall has it. */
    fun onMapReady() {
        getView().initFloorButton()
        getView().hideProgress()
        if (AppState.isBluedotEnabled) {
            // Cleared again in detachView, since the provider keeps this callback after the screen
            // goes away.
            locationProvider.headingCallback = { getView().rotateBluedot(it) }
            // Fixes are moved to the main thread, applied through updateLocation, then passed to
            // the subscriber's callback. An error ends the stream and goes to
            // OnErrorHideProgressCallback.
            locationProvider.locationSubject
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { updateLocation(it) }
                .subscribe(OnLocationReceivedCallback(this), OnErrorHideProgressCallback(this))
                .addTo(compositeDisposable)
        }
    }

    /** The venue's amenities, once the map is ready (they come from its controller). */
    fun loadAmenities() {
        getView().onMapReady {
            // Each amenity name becomes a StoreItem with the white circle icon and a one-element
            // array holding the name in lower case, so "ATM" gives ["atm"].
            getView().initAmenities(getView().getAllAmenities().mapTo(ArrayList()) { StoreItem(R.drawable.icon_circle_white, it, arrayOf(it.lowercase())) })
        }
    }

    fun selectStore(store: Store) {
        destinationStore = store
        stateHelper.navigate(MapState.StoreSelected(store))
        getView().highlightStore(store)
    }

    fun onStoreIdClicked(id: String) {
        // id.toInt() runs before any subscription, so a non-numeric id throws
        // NumberFormatException here instead of reaching the error callback.
        getStoresByIds(arrayListOf(id.toInt()))
            .doOnSubscribe(ShowProgressCallback(this))
            .subscribe({ stores ->
                getView().hideProgress()
                // If no store matches, the selection stays unchanged; the progress is hidden
                // either way.
                stores.firstOrNull()?.let { selectStore(it) }
            }, OnErrorHideProgressCallback(this))
            .addTo(compositeDisposable)
    }

    /** The mall's stores whose map id (zentarioId) is one of ids. */
    fun getStoresByIds(ids: ArrayList<Int>): Observable<ArrayList<Store>> =
        storeUseCase.api.getStores(AppState.activeMall.id, "", true)
            .subscribeOn(Schedulers.io())
            .map(StoreListMapper)
            .map { stores -> stores.filterTo(ArrayList()) { it.zentarioId in ids } }
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    fun openStoreDetails(shouldNavigate: Boolean, store: Store?) {
        StoreRefreshCallback(this, shouldNavigate, store).invoke(true)
    }

    /** Selects the store; with shouldNavigate it goes on to the route summary. */
    fun applyStoreSelection(shouldNavigate: Boolean, store: Store?) {
        // A null store does nothing, so refreshStores with no destination is a no-op.
        store ?: return
        selectStore(store)
        if (shouldNavigate) onNavigateClicked()
    }

    fun onNavigateClicked() {
        stateHelper.navigate(MapState.NavigationSummary)
    }

    fun onNavigationSummaryShown() {
        // Fills the source field, then sets the button state, then draws the path, each step
        // reading the fields as they are now.
        getView().fillNavigationSource()
        updateNavigationButton()
        drawNavigationPath()
    }

    fun drawNavigationPath() {
        val destination = destinationStore ?: return
        // Needs a source. With the user's location chosen but no fix yet, nothing is drawn, and a
        // later fix does not redraw the path by itself because updateLocation never calls this.
        if (sourceStore == null && (!userLocationSource || lastLocation == null)) return
        // When the user's location is the source, the source id is null.
        getView().showNavigationPath(sourceStore?.zentarioId?.toString(), destination.zentarioId.toString(), wheelchairSelected)
    }

    fun updateNavigationButton() {
        getView().enableDisableNavigationButton(canStartNavigation())
    }

    fun canStartNavigation(): Boolean =
        destinationStore != null && (sourceStore != null || (userLocationSource && lastLocation != null))

    fun getDestinationStore(): Store? = destinationStore

    fun getSourceStore(): Store? = sourceStore

    fun isUserLocationSource(): Boolean = userLocationSource

    fun isWheelchairSelected(): Boolean = wheelchairSelected

    fun resetNavigationSource() {
        sourceStore = null
        userLocationSource = false
        getView().fillNavigationSource()
        getView().clearMapPaths()
        updateNavigationButton()
    }

    fun setSelectedNavigationSource(store: Store) {
        sourceStore = store
        userLocationSource = false
        getView().fillNavigationSource()
        updateNavigationButton()
        drawNavigationPath()
    }

    fun selectCurrentLocationAsSource() {
        sourceStore = null
        userLocationSource = true
        getView().fillNavigationSource()
        updateNavigationButton()
        drawNavigationPath()
    }

    fun onWheelchairChecked(isChecked: Boolean) {
        wheelchairSelected = isChecked
        // Redraws at once with the new choice; without a destination and a source it returns
        // without drawing.
        drawNavigationPath()
    }

    fun onInstructionSnapped(position: Int) {
        getView().changeInstructionItemsTransparency(position)
        getView().zoomToDecisionPoint(position)
    }

    fun onFindMyLocationClicked() = centerOnUser()

    fun onMapLayoutChanged() {
        if (getView().isPathDrawnOrBeingDrawn()) getView().zoomToPath()
    }

    fun onMapPaused() {}

    fun onMapResumed() {}

    fun shouldHandleMapClicks(): Boolean =
        stateHelper.peek().let { it !is MapState.NavigationSummary && it !is MapState.ActiveNavigation }

    /**
     * Simulated fixes take the same path as real ones, so they are logged too.
     */
    fun simulateToLocation(location: IndoorLocation) = updateLocation(location)

    fun onDestinationArrived() {
        getView().setNavigationStatusToArrived()
        getView().sendJourneyCompletedEvent()
    }

    fun onEndNavigationClicked() = stopNavigation2()

    /**
     * Back pops the screen's state stack; on its first state the back press is not handled here.
     * Leaving a route along which locations were logged first asks whether to send the logs.
     */
    fun onBackPressed(): Boolean {
        // Returning false lets the caller handle back when Empty is on top.
        if (stateHelper.peek() is MapState.Empty) return false
        // During active navigation with at least one fix, back only asks about the logs and leaves
        // the stack as it is. With no fix yet, it pops straight away.
        if (isRouteActive() && lastLocation != null) {
            getView().askToLogLocationData()
            return true
        }
        stateHelper.pop()
        return true
    }

    fun getLatestLocationSessionData(): Single<List<LocationEntity>> = locationLoggerUseCase.getLatestLocationSessionData()

    override fun isRouteActive(): Boolean = stateHelper.peek() is MapState.ActiveNavigation

    override fun searchStores(text: String) {
        // Only records whether the text is non-empty, so "" turns search off.
        searchActive = text.isNotEmpty()
    }

    override fun showStoreList() {
        storeListVisible = true
    }

    override fun hideStoreList() {
        storeListVisible = false
    }

    override fun centerOnUser() = getView().zoomToUserLocation()

    override fun clearRoute() {
        getView().clearMapPaths()
        getView().clearInstructionSummary()
    }

    /**
     * A refusal leaves the current source unchanged.
     */
    override fun requestPermissions() = getView().showBluedotPermissionPopUp { granted -> if (granted) selectCurrentLocationAsSource() }

    /**
     * Returns this session's logged locations from the database, not stores.
     */
    override fun getStores(): Single<List<LocationEntity>> = getLatestLocationSessionData()

    override fun refreshStores() = applyStoreSelection(false, destinationStore)

    override fun setDistanceVisible(isVisible: Boolean) {
        distanceVisible = isVisible
    }

    override fun isStoreListVisible(): Boolean = storeListVisible

    override fun isSearchActive(): Boolean = searchActive

    override fun loadStoresByIds(ids: ArrayList<Int>): Observable<ArrayList<Store>> = getStoresByIds(ids)

    override fun selectStoreItem(item: StoreItem?) {
        selectedStoreItem = item
        getView().showAmenity(item)
    }

    override fun getSelectedStoreItem(): StoreItem? = selectedStoreItem

    /**
     * Returns the chosen source store, which is null when the user's location is the source.
     */
    override fun getNearestStore(): Store? = sourceStore

    override fun setStoreSelected(imageView: Boolean, store: Store) = selectStore(store)

    override fun showStoreInfo(store: Store) = getView().openStoreDetails(false, store)

    override fun getSelectedStore(): Store? = destinationStore

    override fun highlightStore2(store: Store) = getView().highlightStore(store)

    override fun hideInstructions() = getView().clearInstructionSummary()

    override fun dismissPanel() = stateHelper.reset(MapState.Empty)

    override fun routeToStore(store: Store) = applyStoreSelection(true, store)

    override fun isNavigating(): Boolean = isRouteActive()

    override fun isLocationAvailable(): Boolean = lastLocation != null

    override fun startNavigation() {
        // Pushing ActiveNavigation makes isRouteActive true, stops map-click handling and changes
        // how back behaves.
        stateHelper.navigate(MapState.ActiveNavigation)
        getView().sendJourneyStartedEvent()
    }

    override fun stopNavigation2() {
        // The view stops first, then the stack is reset to Empty; destination and source are kept.
        getView().stopNavigation()
        stateHelper.reset(MapState.Empty)
    }

    override fun updateLocation(indoorLocation: IndoorLocation) {
        // Stored before logging so that isLocationAvailable and canStartNavigation see the fix at
        // once. The log write runs on an io thread with the destination's name, or "" with no
        // destination, and a failure is only logged.
        lastLocation = indoorLocation
        locationLoggerUseCase.logLocation(indoorLocation, destinationStore?.name.orEmpty())
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
            .addTo(compositeDisposable)
        getView().updateBluedotLocation(indoorLocation)
    }

    /**
     * The floor argument is not used; both this method and resetCamera return to the default
     * floor.
     */
    override fun showFloor(floor: Int) = getView().resetToDefaultFloor()

    override fun resetCamera() = getView().resetToDefaultFloor()

    override fun hideStoreDetails() = stateHelper.reset(MapState.Empty)

    /** The location provider outlives the screen, so its heading stops reaching this view. */
    override fun detachView() {
        locationProvider.headingCallback = null
        super.detachView()
    }
}
