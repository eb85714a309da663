/*
 * Presenter contract for the parking availability screen: observe summaries, trigger a load, and
 * format the current date.
 */
package app.parking

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.parkingavailability.ParkingAvailabilityView

interface ParkingAvailabilityContract: BackStackAware<ParkingAvailabilityView>{
    fun observeParkingSummary()
    fun loadSummary()
    fun getCurrentDate(): String
}
