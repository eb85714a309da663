package app.braze.endpoint

/**
 * Enables or disables the geofence manager.
 * @param enabled True if the geofence manager should be enabled, false otherwise
 */
class NetworkRequestToggle(private val sdkManager: CardsSubscriber, private val enabled: Boolean) : () -> Unit {
  override operator fun invoke() {
    // Only the geofence manager's state changes here; both branches amount to setEnabled(enabled).
    if (enabled) {
      sdkManager.sdkComponents().geofenceManager.setEnabled(true)
    } else {
      sdkManager.sdkComponents().geofenceManager.setEnabled(false)
    }
  }
}
