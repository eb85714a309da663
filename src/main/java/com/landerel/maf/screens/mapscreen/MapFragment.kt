/*
 * Drives an indoor map screen from a stack of MapState values. Each emission of the stack renders
 * its top state: an empty search view, a selected store, a route summary, or active navigation.
 * The presenter decides which state comes next, and this fragment acts as its view and as the
 * callback target of the map view. Route paths are computed on a background thread, drawn on the
 * main thread and then turned into walk and floor-change steps. Active navigation from the user's
 * location polls a RouteTracker on a timer. stopNavigation and stopTrackingUserPosition tear down
 * that tracking, the camera-follow timer and the keep-screen-on flag.
 */
package com.landerel.maf.screens.mapscreen

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsManager
import app.injection.AppState
import app.di.component.AppComponent
import app.di.component.ReflectiveKotlinAdapterFactory
import app.core2.LocationFetcher
import app.location.indoor.RouteCheckFunction
import app.location.indoor.RouteTracker
import app.mall.main.data.usecases.location.LocationLoggerUseCase
import app.indoor.map.AlwaysTrueFilter
import app.indoor.map.DestinationMapEmitter
import app.indoor.map.MapViewCallbacks
import app.indoor.map.RemoveLocationMarkerAction
import app.indoor.map.ResetShapeStylesAction
import app.indoor.map.WayfindBoundsRunnable
import app.indoor.map.WayfindingPathDrawer
import app.indoor.map.WayfindingStarter
import app.indoor.map.WaypointCompletionHandler
import app.midaren.navigation.DialogsManager
import i.a0.a.g.f.widget.NavigationStack
import i.a0.a.g.f.widget.OnSnapPositionChangeListener
import i.a0.a.g.f.widget.SnapHelperCallbacks
import i.a0.a.g.f.widget.StartSpaceItemDecoration
import app.map.ui.AmenitiesPopulator
import app.map.ui.DistanceStepAdapter
import app.map.ui.IndoorMapRefresher
import app.map.ui.InstructionAdapter
import app.map.ui.MapContract
import app.map.ui.MapPresenter
import app.map.ui.MultiStoreDialogFragment
import app.map.ui.OpenStoreDetailAction
import app.map.ui.StepType
import app.map.ui.StoreClickHandler
import app.map.ui.StoreListAdapter
import app.map.ui.StoreNameComparator
import app.map.ui.TrackingStarter
import app.map.ui.UnhighlightStoresAction
import app.mall.main.ui.navigation.PlanVisitNavigator
import app.permissions.PermissionsManager
import app.util.extensions.attachSnapHelperWithListener
import app.ui.util.getSnapPosition
import app.ui.util.hideKeyboard
import app.ui.util.setOnSafeClickListener
import app.ui.util.toArrayList
import com.belongi.citycenter.R
import com.zentario.jmapandroidsdk.rendering_engine.Stage
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation
import com.zentario.jmapandroidsdk.styles.JStyle
import com.zentario.navigationkit.instructionfactory.Instruction
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.data.db.LocationEntity
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.view.IndoorMapViewImpl
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_map.view.*
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Acts both as the MapView the presenter drives and as the MapViewCallbacks target of the indoor
 * map view, which is wired up in initViews through viewInterface = this.
 */
class MapFragment : BaseMvpFragment<MapView, MapPresenter>(), MapView, MapViewCallbacks {

    /**
     * Must be assigned before showAmenity runs, because showAmenity calls notifyDataSetChanged on
     * it without a check.
     */
    lateinit var amenitiesAdapter: StoreListAdapter
    /**
     * Set in onCreate from the same provider as analyticsManager; used only for the journey
     * started, completed and canceled events.
     */
    internal lateinit var analyticsHelper: AnalyticsManager
    internal lateinit var appPreferencesManager: AppPreferencesManager
    internal lateinit var dialogsManager: DialogsManager

    /**
     * Begins with Empty. renderView always draws the last element of the stack, and peek() is used
     * to ask which state is current, for example to skip details while a summary is shown.
     */
    private val stateHelper = NavigationStack<MapState>(MapState.Empty)

    /**
     * Created in initViews only when the instruction list exists, and later handed to every
     * InstructionAdapter, so initViews must run before showInstructionsView.
     */
    private lateinit var snapHelper: PagerSnapHelper
    /**
     * Rebuilt on each showInstructionsView call. changeInstructionItemsTransparency,
     * removeInstruction and zoomToDecisionPoint all read it, so they are only valid once the
     * instructions view has been shown.
     */
    private lateinit var instructionAdapter: InstructionAdapter
    /**
     * Disposed before each new reroute, so at most one reroute pipeline is ever live.
     */
    private var reroutingDisposable: Disposable? = null
    /**
     * Holds the pipeline that starts active or manual navigation; stopNavigation disposes it.
     */
    private var startNavigationDisposable: Disposable? = null
    /**
     * Holds the last showNavigationPath pipeline; isPathDrawnOrBeingDrawn uses it to tell that a
     * path is still being computed.
     */
    private var showNavigationDisposable: Disposable? = null
    private lateinit var permissionsManager: PermissionsManager
    private var bluetoothAdapter: BluetoothAdapter? = null
    private lateinit var locationHelper: LocationFetcher
    /**
     * Each render path sets these two values before it calls zoomToAvailableObject or
     * presenter.onMapLayoutChanged: 30 for the empty view, 40 with store details, and the header
     * height with -40 for the route summary.
     */
    override var mapUsedAreaHeight: Int = 0
    override var mapYshifting: Int = 0
    /**
     * Non-null and not disposed means the camera is following the user; shouldHandleMapTouchEvents
     * reports exactly this.
     */
    private var focusToUserLocationDisposable: Disposable? = null
    /**
     * Wall-clock milliseconds, taken when the start button is tapped; sendJourneyCompletedEvent
     * turns it into a duration.
     */
    private var blueDotJourneyStartTime: Long = 0

    /**
     * Set only by showSelectedStoreDetails and read by the detail arrow and by the rebound source
     * click handler.
     */
    private var selectedStore: Store? = null

    var navigationInterface: PlanVisitNavigator? = null

    /**
     * The dialog cannot be dismissed, so the user must choose. "No" pops the current state. "Yes"
     * only starts the share and leaves the stack unchanged.
     */
    override fun askToLogLocationData() {
        AlertDialog.Builder(fragmentContext)
            .setPositiveButton("Yes") { _, _ -> shareLatestLocationSessionData() }
            .setNegativeButton("No") { _, _ -> stateHelper.pop() }
            .setCancelable(false)
            .setMessage("Do you want to send the logs before going back?")
            .show()
    }

    override val firebaseScreenName: Int?
        get() = null

    /**
     * Height in pixels of the header stack used during the route summary: search bar, distance
     * steps strip and wheelchair row added together.
     */
    private fun calculateHeaderHeight(): Int {
        val searchBarHeight = resources.getDimensionPixelSize(R.dimen.map_header_bar_search)
        val distanceStepsHeaderHeight = resources.getDimensionPixelSize(R.dimen.map_header_distance_steps_height)
        val wheelchairHeight = resources.getDimensionPixelSize(R.dimen.map_header_bar_wheelchair)

        return searchBarHeight + distanceStepsHeaderHeight + wheelchairHeight
    }

    /**
     * Serialises the logged location rows into one JSON array string for the share intent.
     */
    private fun convertLocationDataToJson(result: List<LocationEntity>): String {
        // Moshi 1.15 refuses Kotlin classes without an adapter; this keeps the field-by-field writing.
        val moshi = Moshi.Builder().add(ReflectiveKotlinAdapterFactory).build()
        // A parameterized List<LocationEntity> type is needed because the element type is erased
        // at runtime, and without it Moshi cannot pick the element adapter.
        val listUserType = Types.newParameterizedType(
            List::class.java,
            LocationEntity::class.java
        )
        val adapter: JsonAdapter<List<LocationEntity>> = moshi.adapter(listUserType)
        return adapter.toJson(result)
    }

    /**
     * Sends a page-view analytics event whose event name also appears in the parameter map;
     * analyticsManager is assigned in onCreate.
     */
    private fun createMapScreenTealiumView() {
        val parameters = mutableMapOf<String, String>()
        parameters["page_name"] = "Map Page"
        parameters["tealium_event"] = "map_page_view"
        analyticsManager.sendTealiumKeyedEvent("map_page_view", parameters)
    }

    /**
     * Forwards a store picked on the map to the presenter and always reports the click as handled.
     */
    override fun onStoreClicked(store: Store): Boolean {
        presenter.selectStore(store)
        return true
    }

    /**
     * Returns an Observable that emits true once the path is drawn. The source waypoint is
     * resolved from the source id, or else from the user's current waypoint. If no source or
     * target waypoint can be found, it emits true at once and draws nothing, so callers continue
     * down their chain either way.
     */
    private fun drawNavigationPath(source: String?, destination: String, shouldShowMessages: Boolean = false): Observable<Boolean> {
        val sourceWaypoint = source?.let { view?.mapView?.getWaypointByDestinationId(it) }
            ?: view?.mapView?.userCurrentWayPoint
            ?: return Observable.just(true)
        val targetWaypoint = view?.mapView?.getWaypointByDestinationId(destination) ?: return Observable.just(true)

        var pathObservable: Observable<Boolean>? = null
        // The old path is cleared and both waypoints are set before wayfinding runs, because
        // WayfindingStarter reads them from the map view.
        view?.mapView?.let { mapView ->
            mapView.clearPath()
            mapView.sourceWayPoint = sourceWaypoint
            mapView.targetWayPoint = targetWaypoint

            // Using the same computation scheduler for subscribeOn and observeOn keeps the route
            // search off the main thread; the result then moves to the main thread only for
            // drawing.
            val computationScheduler = Schedulers.computation()
            pathObservable = Observable.just(1)
                .subscribeOn(computationScheduler)
                .observeOn(computationScheduler)
                .map(WayfindingStarter(mapView, shouldShowMessages))
                .observeOn(AndroidSchedulers.mainThread())
                .map(WayfindingPathDrawer(mapView))
                .map(AlwaysTrueFilter)
        }
        return pathObservable!!
    }

    /**
     * Reads the active route's instructions on an IO thread and folds them, on the main thread,
     * into the compact step list shown in the distance strip.
     */
    private fun getInstructionSummarySteps(): Observable<ArrayList<DistanceStep>> =
        view?.mapView?.getActiveNavigationInstructions()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map {
                // Walking distances are summed across consecutive instructions that have no
                // pathType. An instruction with a pathType adds its own walk to the floor change,
                // closes the current walk segment and adds its own floor step. For example,
                // walks of 100 px and 50 px, then an escalator reached after 30 px, then 200 px
                // give walk(180 px), escalator, walk(200 px).
                val steps = arrayListOf<DistanceStep>()
                var accumulatedDistance = 0f
                it.forEachIndexed { index, instruction ->
                    if (instruction.pathType == null)
                        accumulatedDistance += instruction.pixelDistance
                    else {
                        addWalkingStep(accumulatedDistance + instruction.pixelDistance, steps)
                        addFloorStep(instruction, steps)
                        accumulatedDistance = 0f
                    }
                    // The last instruction flushes whatever walk is still pending. If that
                    // instruction had a pathType, the pending total is 0 and addWalkingStep drops
                    // it.
                    if (it.size - 1 == index) {
                        addWalkingStep(accumulatedDistance, steps)
                    }
                }
                return@map steps
            }!!

    /**
     * Converts a pixel distance to whole metres with the current map's mmPerPixel. For example, 50
     * mm per pixel and 180 px give 50/1000*180 = 9.0, so the step is "9m". A total that rounds to
     * 0, such as 8 px giving 0.4, adds no step, and nothing is added when the map view is missing.
     */
    private fun addWalkingStep(singleWalkDistance: Float, steps: ArrayList<DistanceStep>) {
        val distance = view?.mapView?.let {
            (it.mapController.currentMap.mmPerPixel / 1000 * singleWalkDistance).roundToInt().toLong()
        }

        distance?.let {
            if (it > 0)
                steps.add(DistanceStep(StepType.WALK, "${distance}m"))
        }
    }


    /**
     * Labels a floor change as "previous to next" using each floor's shortName. The previous floor
     * is the entry before the next floor in currentPathPerFloors. For example, a path [G, 1] with
     * next floor 1 gives index 1, previous G, and "G to 1". Only path types named Escalator or
     * Elevator add a step.
     */
    private fun addFloorStep(instruction: Instruction, steps: ArrayList<DistanceStep>) {
        val nextFloor = instruction.nextFloor
        val currentFloorIndex =
            view?.mapView?.currentPathPerFloors!!.indexOfFirst { it.mapId == nextFloor.map.id }

        // When the next floor is first in the path or is not found, the index is 0 or -1, so the
        // lookup at index-1 throws. The exception is logged and no floor step is added.
        try {
            val previousFloorId = view?.mapView?.currentPathPerFloors!![currentFloorIndex - 1].mapId
            val floor = view?.mapView?.mapFloors!!.first { it.map.id == previousFloorId }
            when (instruction.pathType.name) {
                "Escalator" -> {
                    steps.add(DistanceStep(StepType.Escalator, "${floor.shortName} to ${nextFloor.shortName}"))
                }
                "Elevator" -> {
                    steps.add(DistanceStep(StepType.ELEVATOR, "${floor.shortName} to ${nextFloor.shortName}"))
                }
            }
        } catch (ex: IndexOutOfBoundsException) {
            Timber.e(ex)
        }
    }


    /**
     * Builds the shared analytics keys for journey events. A missing store name becomes an empty
     * string. When there is no source store, source_bluedot is set to true instead of the source
     * keys.
     */
    private fun getJourneyAnalyticsParameters(): HashMap<String, String> {
        val journeyDetails: HashMap<String, String> = HashMap()

        val destination = presenter.getDestinationStore()
        destination?.let {
            journeyDetails["destination_store_name"] = it.name ?: ""
            journeyDetails["destination_store_id"] = it.zentarioId.toString()
        }

        val source = presenter.getSourceStore()
        source?.let {
            journeyDetails["source_store_name"] = it.name ?: ""
            journeyDetails["source_store_id"] = it.zentarioId.toString()
        } ?: run {
            journeyDetails["source_bluedot"] = "true"
        }

        return journeyDetails
    }

    /**
     * Hides the back button and gives the search field a start margin in its place.
     */
    private fun hideBackButton() {
        val layoutSearch = view?.lytBarSearch?.findViewById<ConstraintLayout>(R.id.layoutSearch)
        layoutSearch?.let {
            (it.layoutParams as LinearLayout.LayoutParams).marginStart = fragmentContext.resources.getDimensionPixelSize(R.dimen.margin_back_button)
            // Reassigning the same LayoutParams object makes the view request a new layout, so the
            // changed margin takes effect.
            it.layoutParams = it.layoutParams
        }
        view?.lytBarSearch?.findViewById<LinearLayout>(R.id.buttonGoBack)?.visibility = View.GONE
    }

    /**
     * Resets every shape style first, so the first store of a multi-store unit is the only one
     * highlighted; this waits until the map has loaded.
     */
    private fun highlightMultiStore(store: Store) {
        onMapReady {
            view?.mapView?.mapController?.resetAllShapeStyles()
            highlightStore(store)
        }
    }

    /**
     * Called from onAttach, so these helpers exist before isLocationConditionsValid or
     * isBluetoothConditionValid can be asked. A missing Bluetooth adapter leaves the field null.
     */
    private fun initLocationChecks() {
        permissionsManager = PermissionsManager(activity!!)
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        locationHelper = LocationFetcher(activity!!)
    }


    private fun initViews() {
        view?.lytBarSearch?.findViewById<ConstraintLayout>(R.id.layoutSearch)?.setOnClickListener {
            // Search opens only after location permission is granted. If a route already has a
            // destination and a source, the pick replaces the destination after the source is
            // reset. Otherwise the picked store's details open.
            dialogsManager.requestLocationPermission(object : PermissionListener {
                override fun onPermissionsGranted() {
                    dialogsManager.showSearchDialog { store, isVisited ->
                        if (isDestinationAndSourceExist()) {
                            presenter.resetNavigationSource()
                            presenter.selectStore(store)
                        } else
                            openStoreDetails(isVisited, store)
                    }
                }

                override fun onPermissionsDenied() {}
            })
        }
        view?.btnFindLocation?.setOnClickListener { presenter.onFindMyLocationClicked() }
        // With bluedot enabled this opens the share data dialog. Otherwise it opens the source
        // picker and removes its own click listener while the picker is open.
        view?.lytBarSearch?.findViewById<ConstraintLayout>(R.id.lytNavigationSource)?.setOnClickListener {
            dialogsManager.requestLocationPermission(object : PermissionListener {
                override fun onPermissionsGranted() {
                    if (AppState.isBluedotEnabled) {
                        dialogsManager.showShareDataDialog()
                    } else {
                        // disable to not hit click two times
                        view?.lytBarSearch?.findViewById<ConstraintLayout>(R.id.lytNavigationSource)?.setOnClickListener(null)
                        val dialog =
                            PlanVisitSelectNavigationSourceFragment().apply {
                                onSourceSelected = {
                                    this@MapFragment.presenter.setSelectedNavigationSource(it)
                                }
                                // On close the user's location becomes the source, and the same
                                // view is rebound to open the selected store's details rather than
                                // reopening the picker.
                                onDialogClose = {
                                    this@MapFragment.presenter.selectCurrentLocationAsSource()
                                    this@MapFragment.view?.lytBarSearch?.findViewById<ConstraintLayout>(R.id.lytNavigationSource)?.setOnClickListener {
                                        selectedStore?.let {
                                            this@MapFragment.presenter.openStoreDetails(true, it)
                                        }
                                    }
                                }
                            }
                        dialog.show(childFragmentManager, "SELECT_PV_NAVIGATION_SOURCE")
                    }
                }

                override fun onPermissionsDenied() {
                }
            })
        }
        view?.lytBarSearch?.findViewById<LinearLayout>(R.id.buttonGoBack)?.setOnClickListener { performBackAction() }
        view?.lytBarSearch?.findViewById<AppCompatImageView>(R.id.imgvResetSource)?.setOnClickListener {
            presenter.resetNavigationSource()
        }

        // The start time is recorded before the presenter starts navigation, so the journey
        // duration covers the whole guided walk.
        view?.lytWheelchair?.findViewById<Button>(R.id.btnNavigationStart)?.setOnClickListener {
            blueDotJourneyStartTime = System.currentTimeMillis()
            presenter.startNavigation()
            view?.mapView?.startArrowAnimation()
        }

        view?.lytWheelchair?.findViewById<Switch>(R.id.switchWheelChair)
            ?.setOnCheckedChangeListener { _, isChecked -> presenter.onWheelchairChecked(isChecked) }

        // The presenter hears the snapped instruction index only after scrolling settles, not on
        // every scroll frame.
        view?.recyclerviewInstructions?.let {
            snapHelper = PagerSnapHelper()
            it.attachSnapHelperWithListener(
                snapHelper,
                SnapHelperCallbacks.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        presenter.onInstructionSnapped(position)
                    }
                })
        }

        view?.recyclerviewInstructions?.addItemDecoration(
            StartSpaceItemDecoration(
                resources.getDimension(R.dimen.item_instruction_padding).toInt(),
                resources.getDimension(R.dimen.item_instruction_padding_start).toInt()
            )
        )

        view?.btnReCenter?.setOnClickListener { startTrackingUserPosition() }

        // A tap on the overlay shown behind the expanded floor button collapses that button.
        view?.viewDismissFloorButton?.setOnClickListener {
            view?.btnFloor?.let {
                it.isExpanded = false
                it.updateViewState()
            }
        }

        view?.imageLeft?.setOnSafeClickListener {
            selectedStore?.let {
                navigationInterface?.openStoreDetailFragment(R.id.map, it)
            }
        }

        view?.imageRight?.setOnSafeClickListener {
            presenter.onNavigateClicked()
        }

        view?.mapView?.viewInterface = this
    }

    /**
     * True only when a destination exists and the source is either the user's location or a chosen
     * store.
     */
    private fun isDestinationAndSourceExist(): Boolean =
        presenter.getDestinationStore() != null && (presenter.isUserLocationSource() || presenter.getSourceStore() != null)

    /**
     * When neither waypoint is set, both ids are null and compare equal, so the floors count as
     * the same and the wheelchair option stays hidden.
     */
    private fun isSourceAndDestinationOnSameFloor(): Boolean =
        view?.mapView?.sourceWayPoint?.mapId == view?.mapView?.targetWayPoint?.mapId


    /**
     * Back navigation is delegated to the hosting Activity; any other context does nothing.
     */
    private fun performBackAction() {
        val context = fragmentContext
        if (context is Activity) {
            context.onBackPressed()
        }
    }

    /**
     * Switches the header to "going to" mode for the destination and hides the search bar. End
     * navigation is routed to the presenter.
     */
    private fun prepareActiveNavigationStatusUI() {
        view?.lytActiveNavigationStatus?.visibility = View.VISIBLE
        view?.txtvGoingToTitle?.visibility = View.VISIBLE
        view?.txtvGoingTo?.visibility = View.VISIBLE
        view?.txtvArrived?.visibility = View.GONE
        view?.lytBarSearch?.visibility = View.GONE
        view?.txtvGoingTo?.text = presenter.getDestinationStore()?.name

        view?.btnEndNavigation?.setOnClickListener { presenter.onEndNavigationClicked() }
    }

    /**
     * Drops a passed decision point from the adapter's working list, then reselects whichever item
     * the snap helper now rests on.
     */
    private fun removeInstruction(instruction: Instruction) {
        val adapter = instructionAdapter
        val index = adapter.modifiedDataSource.indexOfFirst { it == instruction }
        adapter.modifiedDataSource.removeAt(index)
        adapter.notifyItemRemoved(index)
        adapter.selectPosition(adapter.snapHelper.getSnapPosition(adapter.recyclerView!!))
    }

    /**
     * The back button is shown first on every render. The Empty view hides it again, because its
     * flow calls hideBackButton.
     */
    private fun renderView(state: MapState) {
        showBackButton()
        when (state) {
            is MapState.Empty -> {
                showEmptySearchView()
            }
            is MapState.StoreSelected -> {
                showSelectedStore(state.store)
            }
            is MapState.NavigationSummary -> {
                showNavigationSummaryView()
                presenter.onNavigationSummaryShown()
            }
            is MapState.ActiveNavigation -> {
                // Live tracking applies only when the user's location is the source and no store
                // was chosen as source; every other route is stepped through by hand.
                if (presenter.getSourceStore() == null && presenter.isUserLocationSource()) {
                    startActiveNavigation()
                } else {
                    startManualNavigation()
                }
            }
        }
    }

    /**
     * Stops current tracking, then redraws the route from the user's current waypoint, because a
     * null source makes drawNavigationPath use it. The summary is refreshed next, and active
     * navigation restarts once the indicator is hidden. A destination must exist.
     */
    private fun reroute() {
        stopNavigation()
        view?.reroutingView?.visibility = View.VISIBLE
        view?.recyclerviewInstructions?.visibility = View.GONE

        reroutingDisposable?.dispose()
        val destinationId = presenter.getDestinationStore()!!.zentarioId.toString()
        reroutingDisposable = drawNavigationPath(null, destinationId, presenter.isWheelchairSelected())
            .flatMap { showInstructionSummary() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.reroutingView?.visibility = View.GONE
                startActiveNavigation()
            }
    }


    /**
     * Placeholder look for the source field: grey text at 40% opacity.
     */
    private fun setEmptyNavigationSource() {
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.text = resources.getText(R.string.hint_mapview_source)
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.setTextColor(ContextCompat.getColor(fragmentContext, R.color.brownish_grey))
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.alpha = 0.4f
    }


    /**
     * Shows the chosen store as source in the same grey, faded style, and shows the reset icon
     * that clears it.
     */
    private fun setStoreAsNaviagtionSource(store: Store) {
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.text = store.name
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.setTextColor(ContextCompat.getColor(fragmentContext, R.color.brownish_grey))
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.alpha = 0.4f
        view?.lytBarSearch?.findViewById<AppCompatImageView>(R.id.imgvResetSource)?.visibility = View.VISIBLE
    }

    /**
     * The user's location is shown as source in white at full opacity, which sets it apart from
     * the faded hint and store styles.
     */
    private fun setUserLocationAsNavigationSource() {
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.text = resources.getText(R.string.your_current_point)
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.setTextColor(ContextCompat.getColor(fragmentContext, R.color.white))
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvSourceHint)?.alpha = 1f
    }

    /**
     * Loads the latest location session on an IO thread, converts it to JSON on the main thread
     * and offers it through a plain-text share chooser. A failure shows a short toast with the
     * error instead.
     */
    private fun shareLatestLocationSessionData() {
        val disposable = presenter.getLatestLocationSessionData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val jsonResult = convertLocationDataToJson(it)

                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, jsonResult)
                }

                startActivity(Intent.createChooser(sendIntent, "How do you want to share the data?"))

            }, {
                Toast.makeText(fragmentContext, "Error getting logs: $it", Toast.LENGTH_SHORT).show()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Shows the back button and removes the start margin that hideBackButton added.
     */
    private fun showBackButton() {
        val layoutSearch = view?.lytBarSearch?.findViewById<ConstraintLayout>(R.id.layoutSearch)
        layoutSearch?.let {
            (it.layoutParams as LinearLayout.LayoutParams).marginStart = 0
            it.layoutParams = it.layoutParams
        }
        view?.lytBarSearch?.findViewById<LinearLayout>(R.id.buttonGoBack)?.visibility = View.VISIBLE

    }

    /**
     * Returns the screen to its idle state. It stops any navigation and clears the path and
     * highlights, resets the zoom and shows and reloads the amenities row. Then it tells the
     * presenter that the layout values changed.
     */
    private fun showEmptySearchView() {
        hideKeyboard()

        showHideFindMyLocation(true)
        view?.btnReCenter?.visibility = View.GONE
        view?.lytActiveNavigationStatus?.visibility = View.GONE
        view?.lytBarSearch?.visibility = View.VISIBLE
        view?.lytBarSearch?.findViewById<AppCompatImageView?>(R.id.imgBack)?.animate()?.translationY(0f)
        view?.lytBarSearch?.findViewById<AppCompatImageView?>(R.id.imgMagnifier)?.visibility = View.VISIBLE
        view?.lytBarSearch?.findViewById<TextView?>(R.id.tvStoreHint)?.text = resources.getText(R.string.hint_mapview_search)
        view?.lytBarSearch?.findViewById<AppCompatImageView?>(R.id.imgBack)?.animate()?.translationY(
            resources.getDimensionPixelSize(R.dimen.margin_search_bar_back_animation).toFloat()
        )
        view?.lytBarSearch?.findViewById<LinearLayout?>(R.id.imgNavigationDots)?.visibility = View.GONE
        view?.lytBarSearch?.animate()?.translationY(
            resources.getDimensionPixelSize(R.dimen.margin_search_bar_animation).toFloat()
        )
        view?.lytBarSearch?.findViewById<LinearLayout?>(R.id.imgNavigationDots)?.animate()?.alpha(0f)?.start()
        view?.lytWheelchair?.visibility = View.GONE
        view?.recyclerviewInstructions?.visibility = View.GONE
        setDestinationStoreHint(getString(R.string.hint_mapview_search))
        view?.lytBarSearch?.findViewById<LinearLayout>(R.id.lytTopContainer)?.visibility = View.VISIBLE
        view?.lytStoreDetails?.visibility = View.GONE
        stopNavigation()
        view?.rclDistanceSteps?.visibility = View.GONE
        view?.mapView?.clearPath()
        view?.mapView?.let { it.whenMapReady(ResetShapeStylesAction(it)) }
        view?.mapView?.setMapZoomLevel()
        hideBackButton()
        view?.lytAmenities?.visibility = View.VISIBLE
        presenter.loadAmenities()
        mapUsedAreaHeight = resources.getDimensionPixelSize(R.dimen.map_amenitis_height)
        mapYshifting = 30
        presenter.onMapLayoutChanged()
    }

    /**
     * The find-my-location button is visible only when bluedot is enabled and the caller asks for
     * it.
     */
    private fun showHideFindMyLocation(shouldShow: Boolean) {
        val isBluedotEnabled = AppState.isBluedotEnabled
        if (isBluedotEnabled && shouldShow) {
            view?.btnFindLocation?.visibility = View.VISIBLE
        } else {
            view?.btnFindLocation?.visibility = View.GONE
        }
    }

    /**
     * Fills the horizontal distance strip from the computed steps and emits true. When messages
     * are requested, the strip's visibility is left as it was. The summary progress bar is always
     * hidden at the end.
     */
    private fun showInstructionSummary(shouldShowMessages: Boolean = false): Observable<Boolean> = getInstructionSummarySteps()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            DistanceStepAdapter(fragmentContext, it).let {
                view?.rclDistanceSteps?.adapter = it
            }
            view?.rclDistanceSteps?.layoutManager = LinearLayoutManager(fragmentContext, RecyclerView.HORIZONTAL, false)
            // Only reveals the strip; it never hides it here.
            if (!shouldShowMessages) {
                view?.rclDistanceSteps?.visibility = View.VISIBLE
            }
            true
        }
        .map {
            view?.prgrsInstructionSummary?.visibility = View.GONE
            true
        }


    /**
     * Builds the instruction pager from the map view's current instructions, which must be
     * non-null, and the shared snap helper. It then hides the other panels and selects the first
     * instruction.
     */
    private fun showInstructionsView() {
        view?.btnReCenter?.visibility = View.GONE
        instructionAdapter =
            InstructionAdapter(fragmentContext, view?.mapView?.navigationInstructions!!, snapHelper)
        view?.recyclerviewInstructions?.adapter = instructionAdapter
        view?.recyclerviewInstructions?.layoutManager = LinearLayoutManager(fragmentContext, RecyclerView.HORIZONTAL, false)
        view?.recyclerviewInstructions?.visibility = View.VISIBLE
        view?.lytStoreDetails?.visibility = View.GONE
        view?.lytWheelchair?.visibility = View.GONE
        view?.lytTopContainer?.visibility = View.GONE
        view?.rclDistanceSteps?.visibility = View.GONE
        instructionAdapter.selectPosition(0)
    }

    /**
     * Shows the route summary with the source field, the step strip and the start button, which is
     * enabled by the presenter. The camera follow stops and the map zooms to the route.
     */
    private fun showNavigationSummaryView() {
        view?.lytAmenities?.visibility = View.GONE
        showHideFindMyLocation(true)
        view?.btnReCenter?.visibility = View.GONE
        view?.lytActiveNavigationStatus?.visibility = View.GONE
        view?.lytBarSearch?.visibility = View.VISIBLE
        view?.lytBarSearch?.findViewById<AppCompatImageView?>(R.id.imgBack)?.animate()?.translationY(0f)
        view?.lytBarSearch?.findViewById<LinearLayout?>(R.id.imgNavigationDots)?.visibility = View.VISIBLE
        // The wheelchair row appears only after the search bar has finished sliding back, so it
        // does not show up mid-animation.
        view?.lytBarSearch?.animate()?.translationY(0f)?.withEndAction {
            view?.lytWheelchair?.visibility = View.VISIBLE
        }
        // The dots start from zero opacity so the fade-in that follows is always visible.
        view?.lytBarSearch?.findViewById<LinearLayout?>(R.id.imgNavigationDots)?.alpha = 0f
        view?.lytBarSearch?.findViewById<LinearLayout?>(R.id.imgNavigationDots)?.animate()?.alpha(1f)?.start()
        view?.recyclerviewInstructions?.visibility = View.GONE
        view?.lytStoreDetails?.visibility = View.GONE
        fillNavigationSource()
        view?.lytBarSearch?.findViewById<LinearLayout>(R.id.lytTopContainer)?.visibility = View.VISIBLE
        stopNavigation()
        view?.rclDistanceSteps?.visibility = View.VISIBLE

        enableDisableNavigationButton(presenter.canStartNavigation())
        showHideWheelchairOption()

        mapUsedAreaHeight = calculateHeaderHeight()
        mapYshifting = -40
        zoomToAvailableObject()
        stopTrackingUserPosition()
    }

    /**
     * Shows one store's name and detail panel, clears any drawn path and stops navigation. The map
     * area is resized for the details panel before zooming to the store.
     */
    private fun showSelectedStore(store: Store) {
        hideKeyboard()

        view?.lytAmenities?.visibility = View.GONE
        showHideFindMyLocation(true)
        view?.lytActiveNavigationStatus?.visibility = View.GONE
        view?.lytStoreDetails?.visibility = View.VISIBLE
        view?.lytBarSearch?.findViewById<TextView>(R.id.tvStoreHint)?.text = store.name
        view?.lytBarSearch?.findViewById<AppCompatImageView?>(R.id.imgMagnifier)?.visibility = View.GONE
        view?.lytBarSearch?.findViewById<AppCompatImageView?>(R.id.imgBack)?.animate()?.translationY(
            resources.getDimensionPixelSize(R.dimen.margin_search_bar_back_animation).toFloat()
        )
        view?.lytBarSearch?.findViewById<LinearLayout?>(R.id.imgNavigationDots)?.visibility = View.GONE
        view?.lytBarSearch?.animate()?.translationY(
            resources.getDimensionPixelSize(R.dimen.margin_search_bar_animation).toFloat()
        )
        view?.lytBarSearch?.findViewById<LinearLayout?>(R.id.imgNavigationDots)?.animate()?.alpha(0f)?.start()
        view?.lytWheelchair?.visibility = View.GONE
        view?.recyclerviewInstructions?.visibility = View.GONE
        view?.lytStoreDetails?.visibility = View.VISIBLE
        showSelectedStoreDetails(store)
        view?.lytBarSearch?.findViewById<LinearLayout>(R.id.lytTopContainer)?.visibility = View.VISIBLE
        stopNavigation()
        view?.rclDistanceSteps?.visibility = View.GONE
        view?.mapView?.clearPath()
        view?.prgrsInstructionSummary?.visibility = View.GONE
        view?.btnReCenter?.visibility = View.GONE

        mapUsedAreaHeight = resources.getDimensionPixelSize(R.dimen.map_store_details_height)
        mapYshifting = 40
        zoomToAvailableObject()
        presenter.onMapLayoutChanged()
    }

    /**
     * Does nothing while the route summary is on top, so a map tap there neither changes
     * selectedStore nor opens the panel.
     */
    private fun showSelectedStoreDetails(store: Store) {
        if (stateHelper.peek() == MapState.NavigationSummary) {
            return
        }

        selectedStore = store

        view?.lytStoreDetails?.visibility = View.VISIBLE
        view?.lytBarSearch?.findViewById<LinearLayout>(R.id.lytTopContainer)?.visibility = View.VISIBLE
        view?.txStoreDetailName?.text = store.name
    }

    /**
     * Starts guided navigation with the screen kept on and the start button disabled. The setup
     * step runs on the subscribing thread because no subscribeOn is set.
     */
    private fun startActiveNavigation() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        view?.prgrsInstructionSummary?.visibility = View.GONE
        showHideFindMyLocation(false)
        view?.lytWheelchair?.findViewById<Button>(R.id.btnNavigationStart)?.isEnabled = false
        startNavigationDisposable = Observable.just(1)
            .map {
                // A tracker is built only when the user's waypoint is known. Any earlier tracker's
                // polling is disposed first, so only one timer checks the route at a time.
                view?.mapView?.let { mapView ->
                    if (mapView.userCurrentWayPoint != null) {
                        // Restart route tracking for the current navigation instructions
                        mapView.navigationController?.let { tracker ->
                            tracker.subscription?.dispose()
                            mapView.navigationController = null
                        }
                        val instructions = mapView.navigationInstructions!!.toCollection(ArrayList())
                        val tracker = RouteTracker(
                            instructions,
                            mapView.navigationKit,
                            mapView.currentPathPerFloors,
                            mapView,
                            mapView.mapController
                        )
                        mapView.navigationController = tracker
                        val interval = tracker.checkIntervalMs
                        // Ticks every checkIntervalMs on the computation scheduler, with each gap
                        // measured, and are handed to RouteCheckFunction on the main thread.
                        tracker.subscription = Observable.interval(interval, interval, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .timeInterval(TimeUnit.MILLISECONDS, Schedulers.computation())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RouteCheckFunction(tracker))
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                prepareActiveNavigationStatusUI()
                showInstructionsView()
                view?.mapView?.startArrowAnimation()
                // Following the user begins 500 ms after the instruction UI appears, through
                // TrackingStarter.
                val handler = Handler()
                handler.postDelayed(
                    TrackingStarter(this),
                    500
                )
            }, {
                Timber.e(it)
            })
    }

    /**
     * Used when the route does not start at the user's location. It shows the same instruction UI
     * without a tracker and hides and disables the start button until that UI is in place.
     */
    private fun startManualNavigation() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        view?.prgrsInstructionSummary?.visibility = View.GONE
        view?.lytWheelchair?.findViewById<Button>(R.id.btnNavigationStart)?.visibility = View.INVISIBLE
        showHideFindMyLocation(false)
        view?.lytWheelchair?.findViewById<Button>(R.id.btnNavigationStart)?.isEnabled = false
        startNavigationDisposable = Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                prepareActiveNavigationStatusUI()
                showInstructionsView()
                view?.lytWheelchair?.findViewById<Button>(R.id.btnNavigationStart)?.visibility = View.VISIBLE
                view?.lytWheelchair?.findViewById<Button>(R.id.btnNavigationStart)?.isEnabled = true
            }, {
                Timber.e(it)
            })
    }

    /**
     * Does nothing if following is already active. Otherwise it re-centres on the user's floor
     * every 200 ms until stopTrackingUserPosition disposes it, and hides the re-centre button
     * meanwhile.
     */
    fun startTrackingUserPosition() {
        if (focusToUserLocationDisposable?.isDisposed == false) {
            return
        }
        focusToUserLocationDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
            .flatMapCompletable { view?.mapView?.switchToUserFloor() }
            .subscribe()
        view?.btnReCenter?.visibility = View.GONE
    }

    /**
     * A drawn path takes priority. Otherwise the destination store is highlighted and framed, and
     * with neither present nothing happens.
     */
    private fun zoomToAvailableObject() {
        if (view?.mapView?.currentPathPerFloors != null) {
            zoomToPath()
        } else if (presenter.getDestinationStore() != null) {
            highlightStore(presenter.getDestinationStore()!!)
        }
    }


    /**
     * Draws the indicator drawable into a bitmap at its own size, places it at the mapped floor
     * and point, and removes it after 10 seconds.
     */
    override fun addLocationUpdateIndicator(location: IndoorLocation) {
        view?.mapView?.run {
            val mappedLoc = toMapCoordinates(location)
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_location_update_indicator)!!
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val jBitmapDrawable = JBitmapDrawable(bitmap)
            mapController.addComponent(jBitmapDrawable, getMapForFloor(mappedLoc.floor), mappedLoc.point)

            val disposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
                .subscribe(RemoveLocationMarkerAction(this, jBitmapDrawable, mappedLoc))
            // The timer lives in the map view's disposables, which onDestroyView clears, so a
            // pending removal is dropped along with the view.
            this.compositeDisposable.add(disposable)
        }
    }

    /**
     * Asks only during active navigation. Continue reroutes only when the route starts at the
     * user's location; otherwise it just closes. Cancel stops navigation and resets the stack to
     * Empty.
     */
    override fun askUserPermissionToReset() {
        if (stateHelper.peek() is MapState.ActiveNavigation) {

            AlertDialog.Builder(fragmentContext)
                .setPositiveButton("CONTINUE") { _, _ ->
                    if (presenter.getSourceStore() == null && presenter.isUserLocationSource())
                        reroute()
                }
                .setNegativeButton("CANCEL") { _, _ ->
                    stopNavigation()
                    stateHelper.reset(MapState.Empty)
                }
                .setCancelable(false)
                .setMessage("You didn't complete the route. Do you want to keep going?")
                .show()
        }
    }

    /**
     * Pushes the index into the adapter's selectedPosition, which all other instruction items are
     * compared against.
     */
    override fun changeInstructionItemsTransparency(instructionIndex: Int) {
        instructionAdapter.selectedPosition.accept(instructionIndex)
    }

    /**
     * Removes the strip's child views and its adapter and hides it, so a later summary starts
     * empty.
     */
    override fun clearInstructionSummary() {
        view?.rclDistanceSteps?.removeAllViewsInLayout()
        view?.rclDistanceSteps?.adapter = null
        view?.rclDistanceSteps?.visibility = View.GONE
    }

    override fun clearMapPaths() {
        view?.mapView?.clearPath()
    }

    override fun enableDisableNavigationButton(shouldEnable: Boolean) {
        view?.btnNavigationStart?.isEnabled = shouldEnable
    }

    /**
     * Source display precedence is a chosen store first, then the user's location, then the empty
     * placeholder.
     */
    override fun fillNavigationSource() {
        presenter.getSourceStore()?.let { setStoreAsNaviagtionSource(it) }
            ?: run {
                if (presenter.isUserLocationSource())
                    setUserLocationAsNavigationSource()
                else
                    setEmptyNavigationSource()
            }
    }

    override fun getAllAmenities(): ArrayList<String> {
        return view?.mapView?.getAllAmenities()!!
    }

    override fun getStateHelper(): NavigationStack<MapState> = stateHelper

    override fun hideSearch() {
        view?.lytTopContainer?.visibility = View.GONE
    }

    /**
     * Highlights a store's units and frames the first one. If the store has no location on the
     * shown floor, its floor is pushed to floorSubject and the work waits on
     * DestinationMapEmitter; otherwise it goes on at once.
     */
    override fun highlightStore(it: Store) {
        val destination = view?.mapView?.getDestinationById(it.zentarioId.toString()) ?: return
        val mapView = view?.mapView ?: return

        // Switch to the destination's floor first when it is not on the current one
        val currentMapView = mapView.findViewById<IndoorMapViewImpl>(R.id.mapView)!!
        val locationOnCurrentFloor = destination.locations.firstOrNull { location ->
            location.mapId == currentMapView.mapController.currentMap.id
        }
        val selectedFloorObservable =
            if (locationOnCurrentFloor == null) {
                val destinationFloor = mapView.mapFloors!!.firstOrNull { floor ->
                    floor.map.id == mapView.getMapForDestination(destination)!!.id
                }
                mapView.floorSubject.onNext(destinationFloor!!)
                Completable.create(DestinationMapEmitter(mapView, destination))
            } else {
                Completable.complete()
            }
        compositeDisposable.add(selectedFloorObservable.subscribe({
            view?.mapView?.let { currentView ->
                val unitsFromDestination = currentView.mapController.getUnitsFromDestination(destination)
                if (!unitsFromDestination.isNullOrEmpty()) {
                    val style = JStyle()
                    style.color = currentView.highlightColor
                    currentView.mapController.styleShapes(unitsFromDestination, style)
                    val bounds = unitsFromDestination.first().bounds
                    val padding = 30
                    // Pads the first unit's bounds by 30 map units on every side. For example,
                    // bounds (100, 200, 300, 400) become (70, 170, 330, 430), and the map then
                    // animates there with a duration of 200.
                    val region = RectF(
                        bounds.left - padding,
                        bounds.top - padding,
                        bounds.right + padding,
                        bounds.bottom + padding
                    )
                    currentView.mapController.setMapTransform(currentView.computeMapTransform(region), 200, null)
                }
            }
        }, {
            // The destination's floor could not be shown, so nothing is highlighted.
            Timber.e(it)
        }))
    }

    /**
     * Hides every amenity on the map, then fills the amenities list from a posted runnable so it
     * runs after the list has been laid out.
     */
    override fun initAmenities(amenities: ArrayList<StoreListAdapter.StoreItem>) {
        onMapReady {
            view?.mapView?.mapController?.hideAllAmenities()
            view?.rclAmenities?.post(AmenitiesPopulator(this, amenities))
        }
    }

    /**
     * Feeds the floor button the map's floors and current floor. A manual floor change stops
     * camera following and refreshes through IndoorMapRefresher.
     */
    override fun initFloorButton() {
        view?.btnFloor?.setFloors(view?.mapView?.mapFloors)
        view?.btnFloor?.setCurrentFloor(view?.mapView?.currentFloor)

        view?.btnFloor?.setFloorChangeListener { floor ->
            stopTrackingUserPosition()
            view?.mapView?.switchFloor(floor.map.id.toInt())!!.subscribe(IndoorMapRefresher(this))
        }

        view?.btnFloor?.setFloorExpandListener {
            if (it) {
                view?.viewDismissFloorButton?.visibility = View.VISIBLE
            } else {
                view?.viewDismissFloorButton?.visibility = View.GONE
            }
        }

        // Binds the button to the map view's floor subject so floor switches made in code update
        // it; the subscription goes in the fragment's disposables.
        view?.btnFloor?.setFloorSubject(view?.mapView?.floorSubject!!, compositeDisposable)
    }

    /**
     * Reports false when the device has no Bluetooth adapter or it is switched off.
     */
    override fun isBluetoothConditionValid(): Boolean = bluetoothAdapter?.isEnabled ?: false

    /**
     * Both fine-location permission and the device location setting must be on; this depends on
     * initLocationChecks having run.
     */
    override fun isLocationConditionsValid(): Boolean {
        return (permissionsManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && locationHelper.isLocationEnabled2())
    }

    /**
     * True when a path exists or when the last showNavigationPath pipeline has not yet terminated,
     * which covers a route that is still being computed.
     */
    override fun isPathDrawnOrBeingDrawn(): Boolean {
        val isPathDrawn = view?.mapView?.let { it.currentPathPerFloors != null }!!
        val isNavigationStarted: Boolean? = showNavigationDisposable?.isDisposed?.not()
        return isPathDrawn || isNavigationStarted == true
    }

    /**
     * Location helpers are built here so they exist before any view work. The host becomes the
     * navigator only if it implements PlanVisitNavigator, and is null otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initLocationChecks()
        navigationInterface = context as? PlanVisitNavigator
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    /**
     * Builds the presenter and every manager from the activity component by hand, all before
     * super.onCreate runs, so they are already set when it does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val appComponent = component.appComponent
        val storeUseCase = component.storeRepository
        val locationLoggerUseCase = LocationLoggerUseCase(appComponent.database.get())
        injectedPresenter = MapPresenter(
            storeUseCase,
            locationLoggerUseCase,
            appComponent.preferencesManager.get(),
            appComponent.dbRepository.get()
        )
        analyticsManager = AppComponent.provideAnalyticsManager(appComponent)
        ecommerceAnalyticsManager = appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(appComponent)
        dialogsManager = component.dialogsManager()
        analyticsHelper = AppComponent.provideAnalyticsManager(appComponent)
        appPreferencesManager = appComponent.preferencesManager.get()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    /**
     * Called as the user passes a decision point; that instruction is removed from the pager.
     */
    override fun onDecisionPointPassed(instruction: Instruction) {
        removeInstruction(instruction)
    }

    override fun onDestinationArrived() {
        presenter.onDestinationArrived()
    }

    /**
     * Clears the map view's own subscriptions and logs a canceled journey if the view goes away
     * mid-navigation without a source store. It then stops all tracking.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.mapView?.let { it.compositeDisposable.clear() }
        if (stateHelper.peek() is MapState.ActiveNavigation) {
            if (presenter.getSourceStore() == null) {
                sendJourneyCanceledEvent()
            }
        }
        stopNavigation()
    }

    /**
     * Any camera move made by the user ends automatic following.
     */
    override fun onMapCameraMoved() {
        stopTrackingUserPosition()
    }

    fun onMapFetchFailed(message: String) {
        Timber.e(message)
    }

    /**
     * Queues the function to run once the map has loaded.
     */
    override fun onMapReady(function: () -> Unit) {
        view?.mapView?.whenMapReady(function)!!
    }

    /**
     * Fetches the stores of a multi-store unit, highlights the first one as returned, and lists
     * all of them sorted by name. The dialog's callbacks handle a pick, a navigate tap and a
     * dismissal, which removes the highlight.
     */
    override fun onMultiStoreClicked(metaData: ArrayList<Int>, callback: (Store) -> Unit) {
        showProgress()
        compositeDisposable
            .add(presenter.getStoresByIds(metaData.toArrayList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { stores ->
                    highlightMultiStore(stores.first())
                    hideProgress()
                    val sortedStores = stores.sortedWith(StoreNameComparator<Store>()).toArrayList()
                    val multiStoreDialog = MultiStoreDialogFragment()
                    val args = Bundle()
                    args.putParcelableArrayList("KEY_STORES", sortedStores)
                    multiStoreDialog.arguments = args
                    multiStoreDialog.callback = StoreClickHandler(callback)
                    multiStoreDialog.onNavigateStoreClicked = OpenStoreDetailAction(this)
                    multiStoreDialog.onDialogDismissed = UnhighlightStoresAction(this)

                    multiStoreDialog.show(childFragmentManager, "MULTI_STORE_UNIT_LIST")
                })
    }

    override fun onRerouteRequired() {
        reroute()
    }

    /**
     * Map shape clicks arrive as numeric ids, which the presenter takes as strings; the click
     * always counts as handled.
     */
    override fun onStoreClicked(id: Int): Boolean {
        presenter.onStoreIdClicked(id.toString())
        return true
    }

    /**
     * Views are wired before the stack subscription, so the snap helper exists before any state
     * that shows instructions is rendered. The presenter learns the map is ready through a
     * deferred callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress()
        initViews()

        val disposable = stateHelper.stackSubject.subscribe { mapStateStack ->
            renderView(mapStateStack.last())
        }

        compositeDisposable.add(disposable)

        view.mapView.whenMapReady { presenter.onMapReady() }

        createMapScreenTealiumView()
    }

    /**
     * Deferred until the map has loaded, so the presenter can act on the map at once.
     */
    override fun openStoreDetails(isVisited: Boolean, store: Store) {
        view?.mapView?.whenMapReady { presenter.openStoreDetails(isVisited, store) }
    }

    /**
     * Pauses the inner map of the stage view, then tells the presenter; resumeMap mirrors this.
     */
    override fun pauseMap() {
        view?.mapView?.findViewById<Stage>(R.id.mapStage)?.mapView?.pauseMap()
        presenter.onMapPaused()
    }


    override fun resetMapState() {
        stateHelper.reset(MapState.Empty)
    }

    /**
     * Switches to the building's default floor when the controller and floor are known. The
     * presenter is told the layout changed in every case.
     */
    override fun resetToDefaultFloor() {
        if (view?.mapView != null &&
            view?.mapView?.mapController != null
        ) {
            view?.mapView?.mapController?.currentBuilding?.defaultFloor?.map?.id?.let {
                view?.mapView?.switchFloor(it.toInt())?.subscribe()
            }
        }
        presenter.onMapLayoutChanged()
    }

    override fun resumeMap() {
        view?.mapView?.findViewById<Stage>(R.id.mapStage)?.mapView?.resumeMap()
        presenter.onMapResumed()
    }

    /**
     * Stores the rotation on the shared UserLocation once the map is ready; updateBluedotLocation
     * reads it back when it moves the dot.
     */
    override fun rotateBluedot(rotation: Float) {
        view?.mapView?.whenMapReady {
            if (view?.mapView != null) {
                UserLocation.getInstance().setRotation(rotation)
            }
        }
    }

    override fun sendJourneyCanceledEvent() {
        analyticsHelper.logFirebaseEvent(JOURNEY_CANCELED, getJourneyAnalyticsParameters())
    }

    /**
     * Duration is in seconds with a fraction. For example, a start 90,500 ms earlier gives 90.5.
     */
    override fun sendJourneyCompletedEvent() {
        val journeyCompletedValues: HashMap<String, String> = HashMap()

        val duration = (System.currentTimeMillis() - blueDotJourneyStartTime) / 1000.0
        journeyCompletedValues["duration"] = duration.toString()

        analyticsHelper.logFirebaseEvent(JOURNEY_COMPLETED, journeyCompletedValues)
    }

    /**
     * Reports whether this is the user's first journey, then clears the flag, so only the first
     * journey started is reported as new.
     */
    override fun sendJourneyStartedEvent() {
        val journeyStartedValues: HashMap<String, String> = HashMap()

        journeyStartedValues["isNewUser"] = appPreferencesManager.isNewUser.toString()
        journeyStartedValues.putAll(getJourneyAnalyticsParameters())

        analyticsHelper.logFirebaseEvent(JOURNEY_STARTED, journeyStartedValues)

        appPreferencesManager.isNewUser = false
    }

    override fun setDestinationStoreHint(text: String) {
        view?.tvStoreHint?.text = text
    }

    /**
     * Replaces the instruction pager and the "going to" labels with the arrived message for the
     * destination.
     */
    override fun setNavigationStatusToArrived() {
        view?.recyclerviewInstructions?.visibility = View.GONE
        view?.txtvGoingToTitle?.visibility = View.GONE
        view?.txtvGoingTo?.visibility = View.GONE
        view?.txtvArrived?.visibility = View.VISIBLE

        view?.txtvArrived?.text = fragmentContext.getString(R.string.you_arrived_to, presenter.getDestinationStore()?.name)
    }

    override fun shouldHandleMapClicks(): Boolean = presenter.shouldHandleMapClicks()

    /**
     * True only while the camera-follow timer is running.
     */
    override fun shouldHandleMapTouchEvents() = focusToUserLocationDisposable?.isDisposed?.not() ?: false

    /**
     * Hides every amenity and refreshes the list. With a type given, it shows each venue amenity
     * whose lowercased name appears in the type's codes. For example, venue names "ATM" and
     * "Toilet" with codes ["atm"] show only ATM. A null type leaves all amenities hidden.
     */
    override fun showAmenity(type: StoreListAdapter.StoreItem?) {
        view?.mapView?.mapController?.hideAllAmenities()
        amenitiesAdapter.notifyDataSetChanged()
        type?.let {
            view?.mapView?.let { mapView ->
                val selectedAmenityNames = mapView.mapController.activeVenue?.amenities?.all
                    ?.map { amenity -> amenity.name.lowercase(Locale.getDefault()) }
                    ?.intersect(type.code.asList())

                mapView.mapController.activeVenue?.amenities?.all?.forEach { amenity ->
                    if (selectedAmenityNames != null &&
                        selectedAmenityNames.contains(amenity.name.lowercase(Locale.getDefault()))
                    ) {
                        mapView.mapController.showAmenity(amenity, mapView.drawableOptions)
                    }
                }
            }
        }
    }

    /**
     * With bluedot disabled, the callback gets false at once and no dialog is shown.
     */
    override fun showBluedotPermissionPopUp(callback: (Boolean) -> Unit) {
        if (!AppState.isBluedotEnabled) {
            callback(false)
            return
        }

        dialogsManager.showPermissionsDialog(true) { callback(it) }
    }

    /**
     * The wheelchair switch and label are shown only when both ends of the route exist and lie on
     * different floors.
     */
    override fun showHideWheelchairOption() {
        val destinationAndSourceExist = !isSourceAndDestinationOnSameFloor() && isDestinationAndSourceExist()
        view?.lytWheelchair?.findViewById<TextView>(R.id.txWheelChair)?.visibility = if (destinationAndSourceExist) View.VISIBLE else View.GONE
        view?.lytWheelchair?.findViewById<Switch>(R.id.switchWheelChair)?.visibility = if (destinationAndSourceExist) View.VISIBLE else View.GONE
    }

    /**
     * On the main thread it shows progress and disables start, then draws the path and fills the
     * summary before zooming to the route. Start is enabled again only after a successful
     * emission, while an error is just logged. Completion hides both progress indicators.
     */
    override fun showNavigationPath(source: String?, targetStoreId: String, shouldShowMessages: Boolean) {
        val disposable = Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                view?.prgrsInstructionSummary?.visibility = View.VISIBLE
                view?.btnNavigationStart?.isEnabled = false
                showProgress()
                true
            }
            .flatMap { drawNavigationPath(source, targetStoreId, shouldShowMessages) }
            .map { hideProgress() }
            .flatMap { showInstructionSummary(shouldShowMessages) }
            .map { zoomToPath() }
            .subscribe({
                showHideWheelchairOption()
                view?.btnNavigationStart?.isEnabled = true
            }, {
                Timber.e(it)
            }, {
                hideProgress()
                view?.prgrsInstructionSummary?.visibility = View.GONE
            })
        compositeDisposable.add(disposable)
        showNavigationDisposable = disposable
    }

    override fun showSearch() {
        view?.lytTopContainer?.visibility = View.VISIBLE
    }

    /**
     * Triggers the search field's click listener, so the permission request and search dialog run
     * exactly as for a tap.
     */
    override fun showSearchDialog() {
        view?.lytBarSearch?.findViewById<ConstraintLayout>(R.id.layoutSearch)?.performClick()
    }

    /**
     * Shows the store name in the destination field; the detail panel still follows the summary
     * rule in showSelectedStoreDetails.
     */
    override fun showSelectedStoreInNavigateState(store: Store) {
        view?.tvStoreHint?.text = store.name
        showSelectedStoreDetails(store)
    }

    override fun simulateToLocation(indoorLocation: IndoorLocation) {
        presenter.simulateToLocation(indoorLocation)
    }

    /**
     * Stops camera following and the navigation start pipeline, disposes and detaches the route
     * tracker, and lets the screen turn off again. Every render path except active navigation
     * calls it.
     */
    override fun stopNavigation() {
        stopTrackingUserPosition()
        startNavigationDisposable?.dispose()
        view?.mapView?.let { mapView ->
            mapView.navigationController?.let {
                it.subscription?.dispose()
                mapView.navigationController = null
            }
        }
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Once following stops during active navigation, the re-centre button appears, but only when
     * the instruction pager is visible and the route starts at the user's location.
     */
    override fun stopTrackingUserPosition() {
        focusToUserLocationDisposable?.let {
            if (!it.isDisposed){
                it.dispose()
            }
        }

        if (stateHelper.peek() is MapState.ActiveNavigation) {
            val isInstructionsShown =  view?.recyclerviewInstructions?.visibility == View.VISIBLE
            if (isInstructionsShown && presenter.isUserLocationSource()) {
                view?.btnReCenter?.visibility = View.VISIBLE
            }
        }
    }

    override fun unhighlightAllStores() {
        view?.mapView?.let { it.whenMapReady(ResetShapeStylesAction(it)) }
    }

    /**
     * Restores the default style for one destination's units; an unknown id or missing units
     * leaves the map unchanged.
     */
    override fun unhighlightDestination(destintionId: String) {
        val destinationObj = view?.mapView?.getDestinationById(destintionId) ?: return
        val destinationUnits = view?.mapView?.mapController?.getUnitsFromDestination(destinationObj) ?: return
        view?.mapView?.mapController?.resetShapeStyles(destinationUnits)
    }

    /**
     * On the first call after the map loads it creates a 100 by 100 dot, sets it to snap to
     * waypoints with a fixed size and no radius, and adds it. Later calls move it, keeping the
     * stored rotation.
     */
    override fun updateBluedotLocation(location: IndoorLocation) {
        view?.mapView?.whenMapReady {
            view?.mapView?.run {
                val mappedLoc = toMapCoordinates(location)
                if (!bluedotAdded) {
                    bluedotAdded = true
                    val bitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(resources, R.drawable.icon_bluedot), 100, 100, false
                    )
                    UserLocation.getInstance().setBitmap(bitmap)
                    UserLocation.getInstance().setSnapToWaypoint(true)
                    UserLocation.getInstance().setScaleWithMap(false)
                    UserLocation.getInstance().setConfidenceRadius(0)
                    mapController.addComponent(UserLocation.getInstance(), getMapForFloor(mappedLoc.floor), mappedLoc.point)
                } else {
                    UserLocation.getInstance().setConfidenceRadius(0)
                    mapController.updateUserLocationPosition(mappedLoc.point,
                        UserLocation.getInstance().getRotation().toInt(),
                        0, getMapForFloor(mappedLoc.floor))
                }
            }
        }
    }

    /**
     * An empty slot at that index is ignored. Otherwise it switches to the floor of the
     * instruction's completion point and then zooms there with WaypointCompletionHandler.
     */
    override fun zoomToDecisionPoint(instructionIndex: Int) {
        val instruction = instructionAdapter.datasource[instructionIndex] ?: return

        val mapView = view?.mapView ?: return
        val completionPoint = instruction.completionPoint
        val disposable = mapView.switchFloor(completionPoint.mapId)
            .andThen(WaypointCompletionHandler(mapView, 10F, completionPoint, true))
            .subscribe()
        mapView.compositeDisposable.add(disposable)
    }

    /**
     * Switches to the source waypoint's floor and then runs WayfindBoundsRunnable; nothing happens
     * without a source waypoint.
     */
    override fun zoomToPath() {
        val mapView = view?.mapView ?: return
        val sourceWayPoint = mapView.sourceWayPoint ?: return
        val subscription = mapView.switchFloor(sourceWayPoint.mapId)
            .subscribe(WayfindBoundsRunnable(mapView))

        mapView.compositeDisposable.add(subscription)
    }

    override fun zoomToUserLocation() {
        view?.mapView?.switchToUserFloor()?.subscribe()
    }

    /**
     * Event names used by the journey analytics methods.
     */
    companion object {
        private const val JOURNEY_STARTED = "journey_started"
        private const val JOURNEY_CANCELED = "journey_canceled"
        private const val JOURNEY_COMPLETED = "journey_completed"
    }

    /**
     * States kept on the navigation stack. Three have no data and are single objects, so equality
     * checks such as peek() == NavigationSummary work. StoreSelected carries the store to show.
     */
    sealed class MapState {
        object Empty : MapState()
        class StoreSelected(val store: Store) : MapState()
        object NavigationSummary : MapState()
        object ActiveNavigation : MapState()
    }

}
