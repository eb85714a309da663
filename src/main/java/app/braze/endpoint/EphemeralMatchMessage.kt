/*
 * When invoked, builds a log line with an event key, the ephemeral event set it was checked
 * against, and whether it matched.
 */
package app.braze.endpoint


class EphemeralMatchMessage(
  private val eventKey: String,
  private val ephemeralEvents: Set<String>,
  private val matched: Boolean
) : () -> String {
  override operator fun invoke(): String {
    return StringBuilder("Checking event key [").append(eventKey)
      .append("] against ephemeral event list ")
      .append(ephemeralEvents)
      .append(" and got match?: ").append(matched).toString()
  }
}
