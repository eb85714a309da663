/*
 * Builds on demand a message saying a geofence request bypassed rate limiting, with elapsed time.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceRateLimitIgnoredLog(val elapsedTime: Long) : Lambda<Any>(0), () -> Any {
    /**
     * elapsedTime is appended after the colon as plain decimal text.
     */
    override fun invoke(): Any = "Ignoring rate limit for this geofence request. Elapsed time since last request:" + elapsedTime
}
