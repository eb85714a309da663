/*
 * Builds a log message saying the global minimum-interval check blocked a geofence report.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceReportGlobalSuppressedLog(
    val secondsElapsed: Long,
    val geofenceStorage: GeofenceStorage,
    val geofenceId: String
) : Lambda<Any>(0), () -> Any {
    /**
     * The interval comes from geofenceStorage at invoke time, so it may differ from the value used
     * when suppressing.
     */
    override fun invoke(): Any =
        "Geofence report suppressed since only $secondsElapsed seconds have passed since the last time geofences were reported globally (minimum interval: ${geofenceStorage.reportMinIntervalSeconds}). id:$geofenceId"
}
