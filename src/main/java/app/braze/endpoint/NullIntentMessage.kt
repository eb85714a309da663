/*
 * Singleton log message for a push open attempt with a null intent, which is not logged.
 */
package app.braze.endpoint

object NullIntentMessage : () -> String {
  override fun invoke() = "Cannot logPushNotificationOpened with null intent. Not logging push click."
}
