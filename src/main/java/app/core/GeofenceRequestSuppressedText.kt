/*
 * Builds the request elapsed-versus-minimum text without stating whether it was suppressed.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceRequestSuppressedText(
    val secondsElapsed: Long,
    val geofenceStorage: GeofenceStorage
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        "$secondsElapsed seconds have passed since the last time geofences were requested (minimum interval: ${geofenceStorage.requestMinIntervalSeconds})."
}
