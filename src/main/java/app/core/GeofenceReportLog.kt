/*
 * Returns the fixed log message for posting a geofence event report.
 */
package app.core

internal fun GeofenceReportLog(): String {
  return "Posting geofence report for geofence event."
}
