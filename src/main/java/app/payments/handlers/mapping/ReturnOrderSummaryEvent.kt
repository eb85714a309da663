/*
 * One-off events for the summary screen. ShowDialogSummary carries an email address.
 */
package app.payments.handlers.mapping

sealed class ReturnOrderSummaryEvent {
  data class ShowDialogSummary(val email: String): ReturnOrderSummaryEvent(){}
}
