/*
 * Events for the summary screen; the only one, Idle, carries no data.
 */
package app.booking.summary

sealed class SummaryEvent {

    object Idle : SummaryEvent()
}
