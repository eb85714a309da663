/*
 * Singleton supplier of a fixed message: geofences not yet requested this session.
 */
package app.core

import kotlin.jvm.internal.Lambda

object GeofenceRequestEligibleLog : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Geofences have not been requested for the current session yet. Request is eligible."
}
