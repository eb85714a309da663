/*
 * On confirm, takes the presenter's chosen slot and does nothing if none is chosen. Otherwise it
 * parses the slot's start and end as arrival and departure for the parent form, marks the booking
 * not flexible and requests parking.
 */
package evnolix.availabletimes

import android.view.View
import app.ui.util.parseDate

class ConfirmClickHandler(private val fragment: AvailableTimeSlotsFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.createPresenter().getSelectedTimeSlot()?.let { slot ->
      fragment.detailsFragment?.setArrivalTime(
          slot.startTime?.parseDate("yyyy-MM-dd'T'HH:mm:ssX")
        )

      fragment.detailsFragment?.setDepartureTime(
          slot.endTime?.parseDate("yyyy-MM-dd'T'HH:mm:ssX")
        )

      fragment.detailsFragment?.setFlexibleReservation(false)
      fragment.detailsFragment?.requestParking()
    }
  }
}
