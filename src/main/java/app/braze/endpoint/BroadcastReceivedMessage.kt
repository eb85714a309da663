/*
 * Lazy log message that puts the received broadcast intent into its text.
 */
package app.braze.endpoint

import android.content.Intent

class BroadcastReceivedMessage(val intent: Intent) : () -> String {
  override fun invoke(): String {
    return "Received broadcast message. Message: $intent"
  }
}
