/*
 * Declares the callbacks that set a departure time and show computed fees.
 */
package app.parking.reserve

import app.holder.consumer.ProgressView
import com.landerel.maf.data.usecases.ZenmeTorFees
import java.util.Date

interface BookingConfirmationView : ProgressView {
  fun setDepartureTime(departureTime: Date?)
  fun showFees(fees: ZenmeTorFees?)
}
