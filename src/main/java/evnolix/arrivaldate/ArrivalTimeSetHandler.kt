/*
 * Passes the date of a picked Calendar to the arrival-date fragment's setArrivalTime, as a
 * (Calendar) -> Unit callback.
 */
package evnolix.arrivaldate

import com.landerel.maf.screens.evnolix.arrivaldateselection.EvnoLixArrivalDateFragment
import java.util.Calendar

class ArrivalTimeSetHandler(private val fragment: EvnoLixArrivalDateFragment) :
    (Calendar) -> Unit {
  override fun invoke(calendar: Calendar) {
    fragment.setArrivalTime(calendar.time)
  }
}
