/*
 * Builds a log line that says outbound network requests are disabled when the flag is true and
 * enabled otherwise.
 */
package app.braze.endpoint

class OutboundNetworkMessage(private val disabled: Boolean) : () -> String {
  override operator fun invoke(): String {
    var message = "Braze SDK outbound network requests are now "
    message += if (disabled) "disabled" else "enabled"
    return message
  }
}
