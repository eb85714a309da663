/*
 * Singleton log message for a geofence report post that failed.
 */
package app.braze.endpoint

object GeofenceReportFailedMessage : () -> String {
  override fun invoke() = "Failed to post geofence report."
}
