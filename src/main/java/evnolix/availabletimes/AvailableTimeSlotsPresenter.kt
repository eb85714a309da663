/*
 * The contract that the fragment, adapter and click handlers use to read slots by position and to
 * record and fetch the chosen slot.
 */
package evnolix.availabletimes

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot

interface AvailableTimeSlotsPresenter : PresenterContract {
  fun getTimeSlotCount(): Int
  fun getTimeSlot(position: Int): AvailableTimeSlot
  fun onTimeSlotSelected(position: Int)
  /**
   * Returns null when no slot is chosen, and ConfirmClickHandler then does nothing.
   */
  fun getSelectedTimeSlot(): AvailableTimeSlot?
}
