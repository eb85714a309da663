/*
 * Log message for a push notification log failure that includes the intent.
 */
package app.braze.endpoint

import android.content.Intent

class PushLogErrorMessage(val intent: Intent) : () -> String {
  override fun invoke() = "Error logging push notification with intent: $intent"
}
