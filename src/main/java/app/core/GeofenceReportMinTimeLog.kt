/*
 * Builds a log message giving the report interval newly set by server configuration.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceReportMinTimeLog(
    val intervalSeconds: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        "Min time since last geofence report reset via server configuration: $intervalSeconds."
}
