/*
 * Returns the fixed log message for posting a geofence location request.
 */
package app.core

internal fun GeofenceRequestLog(): String {
  return "Posting geofence request for location."
}
