/*
 * Log message for a failed attempt to set the offline sync policy to the given value.
 */
package app.braze.endpoint

class SyncPolicyMessage(private val offline: Boolean) : () -> String {
  override fun invoke(): String {
    return "Failed to set sync policy offline to $offline"
  }
}
