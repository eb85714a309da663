/*
 * Sends the position of a clicked row to the fragment's shared presenter as the chosen slot.
 */
package evnolix.availabletimes

import android.view.View

class TimeSlotClickHandler(private val fragment: AvailableTimeSlotsFragment) : (View, Int) -> Unit {
  override fun invoke(
    view: View,
    position: Int
  ) {
    fragment.createPresenter()
        .onTimeSlotSelected(position)
  }
}
