/*
 * Singleton log message for an error while handling a test in-app message push.
 */
package app.braze.endpoint

object TestPushErrorMessage : () -> String {
  override fun invoke(): String {
    return "Error handling test in-app message push"
  }
}
