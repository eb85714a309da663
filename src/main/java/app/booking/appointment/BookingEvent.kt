/*
 * One-shot booking outcomes: show confirmation or show an error.
 */
package app.booking.appointment

sealed class BookingEvent {
  object ShowConfirmation: BookingEvent()

  object ShowError: BookingEvent()
}
