/*
 * Builds a log message saying a report was blocked for one geofence/transition pair.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceReportTransitionSuppressedLog(
    val secondsElapsed: Long,
    val minIntervalSeconds: Int,
    val geofenceId: String,
    val transition: GeofenceTransition
) : Lambda<Any>(0), () -> Any {
    /**
     * Unlike the global variant, the minimum interval is passed in, not read from storage.
     */
    override fun invoke(): Any =
        "Geofence report suppressed since only $secondsElapsed seconds have passed since the last time this geofence/transition combination was reported (minimum interval: $minIntervalSeconds). id:$geofenceId transition:$transition"
}
