/*
 * Hosts an indoor map inside a FrameLayout and drives it through a JController, while also
 * receiving route-tracking events and passing them on to `viewInterface`. On construction it
 * inflates its layout, makes sure the shared VenueManager has a venue loaded, and hands each venue
 * emission to a VenueLoadedHandler for this view. The route stored in `currentPathPerFloors`
 * drives both the looping arrow animation and the building of navigation instructions, and
 * `clearPath` drops it. Work that needs a drawn map waits on the `mapReady` relay through
 * `whenMapReady`. Most members read the lateinit `mapController`, so they must only run after it
 * has been assigned.
 */
package com.landerel.maf.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.location.indoor.RouteTracker
import app.injection.AppState
import app.map.VenueManager
import app.indoor.map.AnimatedMarker
import app.indoor.map.FunctionConsumer
import app.indoor.map.IgnoreErrorHandler
import app.indoor.map.IndoorMapConsumer
import app.indoor.map.IndoorMapShowMapEmitter
import app.indoor.map.MapViewCallbacks
import app.indoor.map.PathAnimator
import app.indoor.map.PoiCategories
import app.indoor.map.UserLocationObserver
import app.indoor.map.VenueLoadedHandler
import app.ui.util.isNearlyEqual
import app.ui.util.toArrayList
import com.belongi.citycenter.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zentario.jmapandroidsdk.astar.ASNode
import com.zentario.jmapandroidsdk.astar.PathPerFloor
import com.zentario.jmapandroidsdk.components.Destination
import com.zentario.jmapandroidsdk.components.Floor
import com.zentario.jmapandroidsdk.components.Map
import com.zentario.jmapandroidsdk.components.Waypoint
import com.zentario.jmapandroidsdk.jcontroller.DrawableOptions
import com.zentario.jmapandroidsdk.jcontroller.JController
import com.zentario.jmapandroidsdk.rendering_engine.Transform
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation
import com.zentario.navigationkit.NavigationKit
import com.zentario.navigationkit.instructionfactory.Instruction
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Each RouteTracker.RouteListener event is forwarded to `viewInterface` when one is set, and
 * dropped otherwise.
 */
class IndoorMapViewImpl(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), RouteTracker.RouteListener {

    // divisor converting indoor location coordinates into map coordinates
    private val MALL_SCALING_FACTOR = 890.8545171712373

    /**
     * The route callbacks and the camera debounce check this for null, but `computeMapTransform`
     * requires both it and its `mapYshifting` to be non-null.
     */
    var viewInterface: MapViewCallbacks? = null
    lateinit var mapController: JController
    lateinit var mapDestinationsSchema: Array<Destination>
    /**
     * A null value means no active route: the arrow loop stops when it sees null, and
     * `getActiveNavigationInstructions` emits nothing.
     */
    var currentPathPerFloors: Array<PathPerFloor>? = null
    internal var navigationController: RouteTracker? = null
    lateinit var navigationKit: NavigationKit

    var sourceWayPoint: Waypoint? = null
    var targetWayPoint: Waypoint? = null

    /**
     * Holds the last list built by `getActiveNavigationInstructions`.
     */
    var navigationInstructions: ArrayList<Instruction>? = null

    /**
     * Re-queries the "Boundary" layer of the current map on every read; `setMapZoomLevel` fits the
     * camera to these shapes.
     */
    private val mallShape: Array<JShapeDrawable>
        get() = mapController.getShapesInLayer("Boundary", mapController.currentMap)

    private val wayFindingPath: Array<JShapeDrawable>?
        get() = mapController.getShapesInLayer("Wayfind-Layer", mapController.currentMap)

    /**
     * Set while a debounced camera-move notification is pending, so further calls within the
     * window are ignored.
     */
    private var cameraMoveScheduled = false
    private var cameraMoveDisposable: Disposable? = null

    var mapRotation = 0f
    /**
     * Replaced with a new marker by `resetArrowDrawable`, so an animation loop can tell by
     * identity whether it is still current.
     */
    private lateinit var arrowDrawable: AnimatedMarker
    var mockLocationMode = false
    var mapTouchedByUser = false
    internal var bluedotAdded = false
    val compositeDisposable = CompositeDisposable()
    /**
     * Starts as false, so callbacks registered with `whenMapReady` wait until true is pushed.
     */
    var mapReady: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    var mapCenter = PointF()
    var mapScale = 1f
    var highlightColor = 0
    private var secondaryHighlightColor = 0
    /**
     * Receives the target floor from `switchFloor` as soon as it is called, before the map is
     * actually shown; as a BehaviorSubject it replays the latest floor to new subscribers.
     */
    val floorSubject = io.reactivex.subjects.BehaviorSubject.create<Floor>()

    val drawableOptions = DrawableOptions()
    private lateinit var arrowBitmap: Bitmap
    /**
     * A 25×25 copy of the arrow icon; every marker built by `resetArrowDrawable` uses it, so it
     * must exist before the first reset.
     */
    private lateinit var scaledArrowBitmap: Bitmap

    /**
     * Looks through every floor of every building in the active venue for the one whose map id
     * equals the current map's id, and yields null if none matches.
     */
    val currentFloor: Floor?
        get() = mapController.activeVenue.buildings.allFloors.firstOrNull { it.map.id == mapController.currentMap.id }

    val mapFloors: Array<Floor>?
        get() {
            // Looks up the view with id `mapView` in this view's hierarchy and returns the floors
            // of that controller's current building, or null if the view or any link in the chain
            // is missing.
            val mapView = findViewById<IndoorMapViewImpl>(R.id.mapView)
            return mapView?.mapController?.currentBuilding?.floors?.all
        }

    val userCurrentWayPoint: Waypoint?
        get() {
            // Uses the shared UserLocation position and map id to find the closest waypoint on the
            // user's map; with no known position the result is null.
            val userLocation = UserLocation.getInstance().position
            return if (userLocation != null) {
                mapController.activeVenue.getClosestWaypointToCoordinatesOnMap(
                    userLocation,
                    getMapById(UserLocation.getInstance().mapId)
                )
            } else {
                null
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_indoor_map_view, this, true)

        // Reuses the shared VenueManager, or creates one and stores it as the shared instance.
        val venueManager = VenueManager.instance ?: VenueManager().also { VenueManager.instance = it }
        // Loading is only started when the subject holds no venue yet, so a second map view does
        // not reload it.
        if (!venueManager.venueSubject.hasValue()) venueManager.loadVenue(context, AppState.activeMall.venueId)
        highlightColor = context.resources.getColor(R.color.highlight_red)
        secondaryHighlightColor = context.resources.getColor(R.color.highlight_red)

        // Each venue emission goes to VenueLoadedHandler for this view, and errors go to
        // IgnoreErrorHandler; the disposable is kept so it can be released with the others.
        val disposable = venueManager.venueSubject
            .subscribe(
                IndoorMapConsumer(VenueLoadedHandler(this@IndoorMapViewImpl)),
                IndoorMapConsumer(IgnoreErrorHandler)
            )
        compositeDisposable.add(disposable)

        // Decoding and scaling come first because `resetArrowDrawable`, called next, reads
        // `scaledArrowBitmap`.
        arrowBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_map_arrow)
        scaledArrowBitmap = Bitmap.createScaledBitmap(arrowBitmap, 25, 25, true)
        resetArrowDrawable()
    }

    companion object {

        private val DEFAULT_FLAG = 0
    }

    /**
     * Every path entry that is on the current map and has at least two points removes the old
     * arrow, places a new marker at its first point and starts animating it. If several entries
     * match, each one restarts the arrow in turn.
     */
    fun startArrowAnimation() {
        val path = currentPathPerFloors
        if (path != null) {

            for (pathPerFloor in path) {
                if (pathPerFloor.mapId == mapController.currentMap.getId() && pathPerFloor.points.size > 1) {
                    mapController.removeMovingObject(arrowDrawable)
                    resetArrowDrawable()

                    // If the first point cannot be turned into a PointF, no marker is added and no
                    // animation starts.
                    pathPerFloor.points.first().asPointF()?.let { p ->
                        mapController.addMovingObject(
                            arrowDrawable,
                            mapController.currentMap,
                            p,
                            "Moving-Objects"
                        )

                        pathPerFloor.points?.let { animatePath(it) }
                    }
                }
            }
        }
    }

    /**
     * Points are compared with the last point kept, not with the point just before. For example,
     * (0,0), (0.5,0.4), (2,0) becomes (0,0), (2,0). `points` must not be empty, because
     * `points[0]` is read without a check.
     */
    fun animatePath(points: Array<ASNode>) {
        // skip points closer than one unit to the last kept point
        val list = ArrayList<ASNode>()
        list.add(points[0])
        for (i in 1 until points.size) {
            val first = list[list.size - 1]
            val second = points[i]

            if (Math.abs(first.x - second.x) < 1 && Math.abs(first.y - second.y) < 1)
                continue

            list.add(second)
        }

        val nodes = list.toTypedArray()
        // Captured so the completion callback can tell whether this run's marker is still the
        // current one.
        val marker = arrowDrawable

        // once the arrow reaches the end, restart the animation from the first point
        val destinationReached = object : AnimatedMarker.PathCompletionCallback {
            // Each loop builds a fresh marker, puts it back at the first point and animates the
            // unfiltered points again, so the arrow repeats until the path is cleared or a new
            // animation replaces the marker.
            override fun onComplete() {
                post {
                    // Stops the loop when a newer animation has replaced the marker or the route
                    // has been cleared. `post` queues this work on the view's UI thread.
                    if (marker !== arrowDrawable || currentPathPerFloors == null) return@post
                    mapController.removeMovingObject(arrowDrawable)
                    resetArrowDrawable()

                    val startPoint = PointF()
                    startPoint.x = points[0].x.toFloat()
                    startPoint.y = points[0].y.toFloat()

                    mapController.addMovingObject(
                        arrowDrawable,
                        mapController.currentMap,
                        startPoint,
                        "Moving-Objects"
                    )
                    animatePath(points)
                }
            }
        }

        // Each call starts a new thread that moves the marker along the filtered nodes and then
        // reports completion through the callback.
        Thread(PathAnimator(nodes, arrowDrawable, destinationReached)).start()
    }


    /**
     * Setting the path to null also ends any running arrow loop at its next completion. If an
     * earlier step throws, the exception is swallowed and the path keeps its value.
     */
    fun clearPath() {
        try {
            mapController.clearWayfindingPath()
            mapController.removeMovingObject(arrowDrawable)
            currentPathPerFloors = null
        } catch (e: Exception) {
            // errors while clearing the path are ignored
        }

    }


    /**
     * Divides both coordinates by the scaling factor. For example, x = 1781.709 becomes about 2.0.
     * Floor and accuracy are passed through unchanged.
     */
    fun toMapCoordinates(position: IndoorLocation): IndoorLocation {
        val x = position.point.x / MALL_SCALING_FACTOR
        val y = position.point.y / MALL_SCALING_FACTOR

        return IndoorLocation(PointF(x.toFloat(), y.toFloat()), position.floor, position.accuracy)
    }

    /**
     * Fits the bounds into the view's width and into its height minus `mapUsedAreaHeight`, then
     * takes the smaller scale. For example, a 1000×1600 view with 400 used and 500×300 bounds
     * gives min(2.0, 4.0) = 2.0. The centre is moved down by `mapYshifting`, and rotation is 0.
     */
    fun computeMapTransform(bounds: RectF): Transform {
        val widthFitScale = width / bounds.width()
        val heightFitScale = (height - (viewInterface?.mapUsedAreaHeight ?: 0)) / bounds.height()
        val mapScale = Math.min(widthFitScale, heightFitScale)
        val mapPos = PointF(bounds.centerX(), bounds.centerY() + viewInterface?.mapYshifting!!)
        return Transform(mapScale, mapPos, 0f)
    }

    fun getDestinationById(destinationId: String): Destination? {
        // Matches on the string form of each destination id and returns the first match, or null
        // if none matches.
        return mapDestinationsSchema.firstOrNull { it.id.toString() == destinationId }
    }


    /**
     * Emits once on the io scheduler. With no route it completes without emitting. Otherwise it
     * builds instructions from the route, and when the first surrounding shape carries "data-unit"
     * metadata, it appends " <instruction_at> <unit name>" to that instruction's text in place.
     * The first metadata element is cast to Int.
     */
    fun getActiveNavigationInstructions(): Observable<ArrayList<Instruction>> {
        return Observable.just(1)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter { currentPathPerFloors != null }
            .map {
                val instructions = navigationKit.createInstructionsFromPaths(currentPathPerFloors!!)
                for (instruction in instructions) {
                    val textBuilder = StringBuilder()

                    textBuilder.append(instruction.text)

                    if (instruction.surroundingElements != null && !instruction.surroundingElements.shapes.isNullOrEmpty()) {
                        val unit = instruction.surroundingElements.shapes[0].shape.getMetaData("data-unit")
                        if (unit != null && unit.isNotEmpty()) {
                            val unitId = unit[0] as Int
                            val unitName = mapController.activeVenue.destinations.getById(unitId).name
                            if (unitName != null) {
                                val unitTextBuilder = StringBuilder()
                                unitTextBuilder.append(' ')
                                unitTextBuilder.append(context.getString(R.string.instruction_at))
                                unitTextBuilder.append(' ')
                                unitTextBuilder.append(unitName)
                                instruction.text = textBuilder.append(unitTextBuilder.toString()).toString()
                            }
                        }
                    }
                }

                val list = ArrayList<Instruction>()
                list.addAll(instructions)
                navigationInstructions = list
                navigationInstructions!!
            }
    }

    /**
     * Returns the names of all amenities in the active venue, or an empty list when the venue or
     * its amenities are null.
     */
    fun getAllAmenities(): ArrayList<String> {
        val venue = mapController.activeVenue
        venue?.amenities?.all?.let { amenities ->
            val list = ArrayList<String>(amenities.size)
            for (amenity in amenities) {
                list.add(amenity.name)
            }
            return list.toArrayList()
        }

        return ArrayList()
    }

    /**
     * Uses only the destination's first location; `first()` throws if there are no locations.
     */
    fun getMapForDestination(destination: Destination): Map {
        val destinationLocation = destination.locations.first()
        return getMapById(destinationLocation.mapId)
    }

    /**
     * `floorIndex` indexes the current building's floor array, so an index outside it throws; the
     * floor's map id is then looked up as an Int in the venue's maps.
     */
    fun getMapForFloor(floorIndex: Int): Map {
        val floorId = mapController.currentBuilding.floors.all[floorIndex].map.id
        return mapController.activeVenue.maps.getById(floorId.toInt())
    }

    fun getMapById(mapId: Int): Map {
        return mapController.activeVenue.maps.getById(mapId)
    }


    /**
     * A null id gives null. Otherwise it returns the first waypoint for the destination whose
     * externalId is not "invalid", or null if every one is marked that way.
     */
    fun getWaypointByDestinationId(destinationId: String?): Waypoint? {
        val maps = mapController.activeVenue.maps
        if (destinationId == null) return null
        val waypoints = maps.getWaypointsByDestination(getDestinationById(destinationId))
        // first waypoint not marked as invalid
        for (waypoint in waypoints) {
            if (waypoint.externalId != "invalid") {
                return waypoint
            }
        }
        return null
    }

    // hides every amenity whose keywords match none of the POI categories
    fun hideUnwantedAmenities() {
        val amenities = mapController.activeVenue?.amenities?.all
        amenities?.filter { !PoiCategories.categories.any { cat -> cat in it.keywords } }
            ?.forEach { mapController.hideAmenity(it) }
    }

    /**
     * Builds a new marker at the origin with speed 20, the scaled arrow bitmap and a confidence
     * radius of 0. Any loop still holding the previous marker will see that it is stale.
     */
    fun resetArrowDrawable() {
        arrowDrawable = AnimatedMarker(0f, 0f)
        arrowDrawable.setSpeed(20f)
        arrowDrawable.setBitmap(scaledArrowBitmap)
        arrowDrawable.setConfidenceRadius(0)
    }


    /**
     * Because the relay replays its latest value, the callback runs at once on the main thread if
     * the map is already ready. It runs again on every later true, until `compositeDisposable` is
     * disposed.
     */
    fun whenMapReady(callback: () -> Unit) {
        val pos = IntArray(2)
        this@IndoorMapViewImpl.getLocationInWindow(pos)

        mapReady.observeOn(AndroidSchedulers.mainThread())
            .subscribe(IndoorMapConsumer(ReadyCallback(callback)))
            .let { compositeDisposable.add(it) }

    }

    /**
     * Ignores false, so only ready states run the callback.
     */
    private class ReadyCallback(private val callback: () -> Unit) : Function1<Boolean, Unit> {

        override operator fun invoke(ready: Boolean) {
            if (ready)
                callback()
        }
    }

    fun notifyCameraMovedDebounced() {
        // This does nothing while a move is already scheduled; the callback fires 100 ms later on
        // the main thread and then clears the flag.
        if (cameraMoveScheduled) {
            return
        }
        cameraMoveScheduled = true
        cameraMoveDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer {
                if (viewInterface != null) {
                    viewInterface!!.onMapCameraMoved()
                }
                cameraMoveScheduled = false
            })
    }

    override fun onDecisionPointPassed(instruction: Instruction) {
        if (viewInterface != null) {
            viewInterface!!.onDecisionPointPassed(instruction)
        }
    }


    override fun onDestinationArrived() {
        if (viewInterface != null) {
            viewInterface!!.onDestinationArrived()
        }
    }

    override fun onRerouteRequired() {
        timber.log.Timber.d("RerouteRequired")
        if (viewInterface != null) {
            viewInterface!!.onRerouteRequired()
        }
    }


    /**
     * When the current map id is null or differs from `floorId`, it finds the matching floor in
     * `mapFloors` (`first` throws if none matches) and emits it right away, even before the
     * returned Completable is subscribed. It then returns a Completable driven by
     * IndoorMapShowMapEmitter. The same floor completes immediately.
     */
    fun switchFloor(floorId: Int): Completable {

        val mapId = mapController.currentMap.id
        if (mapId == null || floorId != mapId.toInt()) {

            //emit a new floor event, so the listeners get notified
            val newFloor = mapFloors!!.first { it.map.id == floorId }
            floorSubject.onNext(newFloor)
            return Completable.create(IndoorMapShowMapEmitter(this, floorId))
        }

        return Completable.complete()
    }

    /**
     * The UserLocationObserver step runs only after the floor switch completes.
     */
    fun switchToUserFloor(): Completable {
        return switchFloor(UserLocation.getInstance().mapId)
            .andThen(UserLocationObserver(this))

    }


    /**
     * Animates over 400 ms only when a value differs beyond its tolerance. For example, a scale of
     * 1.005 against 1.0 is within 0.01 and, with the other values equal, triggers nothing. The
     * stored `mapScale`, `mapRotation` and `mapCenter` are not updated here.
     */
    fun updateMapTransform(scale: Float, angle: Float, pos: PointF) {
        if (!isNearlyEqual(scale, mapScale, 0.01f) || !isNearlyEqual(angle, mapRotation, 0.1f) ||
            !isNearlyEqual(pos.x, mapCenter.x, 0.1f) || !isNearlyEqual(pos.y, mapCenter.y, 0.1f)
        ) {

            val transform = Transform(scale, pos, angle)
            mapController.setMapTransform(transform, 400, null)
        }
    }


    fun setBluedotAdded(bluedotAdded: Boolean) {
        this.bluedotAdded = bluedotAdded
    }

    /**
     * Waits for the map to be ready, then fits the boundary shapes using `computeMapTransform`
     * with a 200 ms transition.
     */
    fun setMapZoomLevel() {

        whenMapReady {

            val bounds = mapController.getBoundsFromShapes(mallShape)
            mapController.setMapTransform(computeMapTransform(bounds), 200, null)
        }
    }

    fun setMockLocationMode() {
        mockLocationMode = true
    }

    // completes the emitter once the map has been shown
    class MapShownCallback(private val emitter: CompletableEmitter) : JController.OnMapShownCallback {

        override fun onMapShown() {
            emitter.onComplete()
        }

        /**
         * Does nothing, so on error the emitter is neither completed nor failed.
         */
        override fun onError(message: String) {

        }

        override fun onBeforeMapShown(jMap: MapDrawable?) {}
    }


}
