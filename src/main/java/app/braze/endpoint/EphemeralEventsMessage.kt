/*
 * Singleton log message saying that ephemeral events are turned on.
 */
package app.braze.endpoint

object EphemeralEventsMessage : () -> String {
  override operator fun invoke() = "Ephemeral events enabled"
}
