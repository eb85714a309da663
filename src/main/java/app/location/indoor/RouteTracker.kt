/*
 * Holds the state a route check reads: the remaining instructions, per-floor paths, listener and
 * map controller. It also holds the arrival and reroute thresholds and a check interval.
 * RouteCheckFunction does the checking against these fields and removes instructions from the list
 * as they are passed. No route logic runs here.
 */
package app.location.indoor

import com.zentario.jmapandroidsdk.astar.PathPerFloor
import com.zentario.jmapandroidsdk.jcontroller.JController
import com.zentario.navigationkit.NavigationKit
import com.zentario.navigationkit.instructionfactory.Instruction

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

class RouteTracker(
    instructions: ArrayList<out Instruction>,
    navigationKit: NavigationKit,
    val paths: Array<PathPerFloor>?,
    val listener: RouteListener,
    val mapController: JController
) {

    /**
     * This is the caller's ArrayList itself, not a copy. RouteCheckFunction removes passed
     * instructions from it, so it shrinks as the route progresses.
     */
    val instructions = instructions
    private val writeLock: Lock
    private val readLock: Lock
    /**
     * This is in the same units as distanceBetweenPoints returns, and is compared with the strict
     * less-than test.
     */
    val arrivalDistance = 7.0
    // Distance from the route (closest path distance times the map's mm per pixel)
    // above which a reroute is required
    val rerouteDistance = 10000f
    var subscription: io.reactivex.disposables.Disposable? = null
    val checkIntervalMs: Long = 100

    init {
        val lock = ReentrantReadWriteLock()
        readLock = lock.readLock()
        writeLock = lock.writeLock()
                AtomicReference<Any>()
    }

    /**
     * RouteCheckFunction calls onDecisionPointPassed while several instructions remain and
     * onDestinationArrived for the last one. It calls onRerouteRequired when the user strays
     * beyond rerouteDistance from the path.
     */
    interface RouteListener {
        fun onDecisionPointPassed(instruction: Instruction)
        fun onRerouteRequired()
        fun onDestinationArrived()
    }
}
