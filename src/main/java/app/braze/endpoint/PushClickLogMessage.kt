/*
 * Log message for a push click that includes the campaign ID.
 */
package app.braze.endpoint

class PushClickLogMessage(val campaignId: String) : () -> String {
  override fun invoke() = "Logging push click. Campaign Id: $campaignId"
}
