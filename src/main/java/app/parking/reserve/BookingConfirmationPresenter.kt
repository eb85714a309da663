/*
 * Declares the presenter calls for repricing and for listing, choosing and remembering durations.
 */
package app.parking.reserve

import app.holder.consumer.PresenterContract
import java.util.Date

interface BookingConfirmationPresenter : PresenterContract {

  fun updatePrice(
    startDate: Date,
    duration: Double
  )

  fun saveLastDuration(duration: Double)
  /**
   * The fragment replaces null with an empty list.
   */
  fun getDurations(): ArrayList<DurationItem>?
  fun getDurationAt(index: Int): DurationItem
}
