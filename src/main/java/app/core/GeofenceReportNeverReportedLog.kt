/*
 * Builds a log message saying a geofence/transition pair is eligible because it was never
 * reported.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceReportNeverReportedLog(
    val geofenceId: String,
    val transition: GeofenceTransition
) : Lambda<Any>(0), () -> Any {
    /**
     * transition is rendered through string interpolation, which uses its toString.
     */
    override fun invoke(): Any =
        "Geofence report eligible since this geofence/transition combination has never been reported." +
            "id:$geofenceId transition:$transition"
}
