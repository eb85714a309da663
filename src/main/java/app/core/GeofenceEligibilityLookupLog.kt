/*
 * Builds, only when invoked, a log message about reading a geofence's re-eligibility info from
 * local storage.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceEligibilityLookupLog(
    val geofenceStorage: GeofenceStorage,
    val reEligibilityId: String
) : Lambda<Any>(0), () -> Any {
    /**
     * The storage lookup runs on each call, so its result reflects storage at logging time.
     */
    override fun invoke(): Any =
        "Retrieving geofence id ${geofenceStorage.getReEligibilityInfo(reEligibilityId)} eligibility information from local storage."
}
