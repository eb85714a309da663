/*
 * Singleton supplier of a fixed message: geofences already requested this session.
 */
package app.core

import kotlin.jvm.internal.Lambda

object GeofenceRequestNotEligibleLog : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Geofences have already been requested for the current session. Geofence request not eligible."
}
