/*
 * Builds a log message saying a geofence request was blocked by the minimum interval.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceRequestSuppressedLog(
    val secondsElapsed: Long,
    val geofenceStorage: GeofenceStorage
) : Lambda<Any>(0), () -> Any {
    /**
     * requestMinIntervalSeconds is read from geofenceStorage when this message is produced.
     */
    override fun invoke(): Any =
        "Geofence request suppressed since only $secondsElapsed seconds have passed since the last time geofences were requested (minimum interval: ${geofenceStorage.requestMinIntervalSeconds})."
}
