/*
 * Builds the per-transition elapsed-versus-minimum text without a suppressed or eligible verdict.
 */
package app.core

import kotlin.jvm.internal.Lambda

class GeofenceReportTransitionSuppressedText(
    val secondsElapsed: Long,
    val minIntervalSeconds: Int,
    val geofenceId: String,
    val transition: GeofenceTransition
) : Lambda<Any>(0), () -> Any {
    /**
     * Same fields as GeofenceReportTransitionSuppressedLog, minus its leading verdict.
     */
    override fun invoke(): Any =
        "$secondsElapsed seconds have passed since the last time this geofence/transition combination was reported (minimum interval: $minIntervalSeconds). id:$geofenceId transition:$transition"
}
