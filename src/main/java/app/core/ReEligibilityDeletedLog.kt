/*
 * Builds a log message naming an outdated geofence id removed from the re-eligibility list.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ReEligibilityDeletedLog(val geofenceId: String) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        "Deleting outdated id $geofenceId from re-eligibility list."
}
