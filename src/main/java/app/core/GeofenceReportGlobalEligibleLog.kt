/*
 * Builds a log message saying a geofence report passed the global minimum-interval check.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceReportGlobalEligibleLog(
    val secondsElapsed: Long,
    val geofenceStorage: GeofenceStorage,
    val geofenceId: String
) : Lambda<Any>(0), () -> Any {
    /**
     * reportMinIntervalSeconds is read from geofenceStorage when invoke runs, not at construction.
     */
    override fun invoke(): Any =
        "Geofence report eligible since $secondsElapsed seconds have passed since the last time geofences were reported globally (minimum interval: ${geofenceStorage.reportMinIntervalSeconds}). id:$geofenceId"
}
