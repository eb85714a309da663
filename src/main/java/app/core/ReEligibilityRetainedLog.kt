/*
 * Builds a log message naming a geofence id kept in the re-eligibility list.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ReEligibilityRetainedLog(val geofenceId: String) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        "Retaining id $geofenceId in re-eligibility list."
}
