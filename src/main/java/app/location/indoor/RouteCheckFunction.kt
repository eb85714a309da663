/*
 * Runs one route-progress check per tick for a RouteTracker. It finds the first remaining
 * instruction on the user's current map and reports passing it, or arriving, when the user is
 * close. That instruction is then removed from the tracker's list. Next it measures the user's
 * shortest distance to the current map's path points, scales it by the map's mm per pixel and
 * requests a reroute past the tracker's threshold.
 */
package app.location.indoor

import com.zentario.jmapandroidsdk.main.Utilities
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation
import com.zentario.navigationkit.instructionfactory.Instruction

import app.ui.util.waypointToPoint

import java.util.ArrayList
import java.util.Collections

class RouteCheckFunction(private val tracker: RouteTracker) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a Timed; any other value throws ClassCastException.
        val tick = p1 as io.reactivex.schedulers.Timed<*>
        // The position used for the arrival check comes from this one read; other lines call
        // getInstance again.
        val location = UserLocation.getInstance()

        val nearby = ArrayList<Instruction>()
        tracker.instructions.forEach {
            // The decision point alone decides when present; the completion point counts only when
            // there is no decision point. For example, a decision point on another map gives false
            // even if the completion point matches.
            val hit =
                it.decisionPoint?.let { point -> point.mapId == UserLocation.getInstance().mapId }
                    ?: it.completionPoint?.let { point -> point.mapId == UserLocation.getInstance().mapId }
                    ?: false
            if (hit) {
                nearby.add(it)
            }

        }
        // Only the first matching instruction is checked, so at most one is removed per tick.
        nearby.firstOrNull()?.let {
            // With no decision, origin or completion point, the arrival check is skipped.
            val point = it.decisionPoint ?: it.originPoint ?: it.completionPoint ?: return@let
            val distance = Utilities.distanceBetweenPoints(point.waypointToPoint(), location.position)
            // arrivalDistance is compared with the raw distance from distanceBetweenPoints,
            // without the mm-per-pixel scaling used for rerouting.
            if (distance < tracker.arrivalDistance) {
                // While more than one instruction remains, a decision point was passed; the last
                // one means arrival.
                if (tracker.instructions.size > 1) {
                    tracker.listener.onDecisionPointPassed(it)
                } else {
                    tracker.listener.onDestinationArrived()
                }
                (tracker.instructions as MutableCollection<Instruction>).remove(it)
            }
        }
        val distances = ArrayList<Float>()
        // Only the first path whose mapId matches the user's map is measured.
        tracker.paths?.firstOrNull { it.mapId == UserLocation.getInstance().mapId }
            ?.let { path ->
                for (i in 0 until path.points.size) {
                    distances.add(
                        Utilities.distanceBetweenPoints(
                            UserLocation.getInstance().position,
                            path.points[i].asPointF()
                        )
                    )
                }
            }
        // When no path exists for the current map, no reroute check happens.
        if (distances.size > 0) {
            val distance = Collections.min(distances)

            val mapId = UserLocation.getInstance().mapId
            val conversion = // get scaling info
                tracker.mapController.getActiveVenue().maps.getById(mapId).mmPerPixel
            // For example, a nearest point 500 px away on a map with 25 mm per pixel gives 12 500,
            // which is above 10 000, so a reroute is requested.
            val distanceMeters = distance * conversion
            if (distanceMeters > tracker.rerouteDistance) {
                tracker.listener.onRerouteRequired()
            }
        }

    }
}
