/*
 * Builds a log message giving the request interval newly set by server configuration.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceRequestMinTimeLog(val intervalSeconds: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        "Min time since last geofence request reset via server configuration: $intervalSeconds."
}
