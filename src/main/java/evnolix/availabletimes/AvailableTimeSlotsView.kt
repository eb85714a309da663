/*
 * Screen callbacks for the slot presenter: the confirm-button state plus those of ProgressView.
 */
package evnolix.availabletimes

import app.holder.consumer.ProgressView

interface AvailableTimeSlotsView : ProgressView {
  fun setConfirmButtonEnabled(enabled: Boolean)
}
