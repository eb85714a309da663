/*
 * Log message for a failed geofence refresh that states whether rate limiting was ignored.
 */
package app.braze.endpoint

class GeofenceRefreshMessage(private val ignoreRateLimit: Boolean) : () -> String {
  override fun invoke(): String {
    return "Failed to request geofence refresh with rate limit ignore: $ignoreRateLimit"
  }
}
