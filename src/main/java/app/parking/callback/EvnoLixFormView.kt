/*
 * Declares the screen side of the reservation form: setters that push each field, calls that open
 * the form's sub-screens, and hooks for errors, requesting and finishing. Implementers also expose
 * the form state as BehaviorRelay streams.
 */
package app.parking.callback

import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.data.usecases.PurposeCategory
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import java.util.Date

interface EvnoLixFormView {
    fun observeFormData(): BehaviorRelay<EvnoLixFormData>
    fun formDateRelay(): BehaviorRelay<EvnoLixFormData>
    fun setArrivalTime(date: Date?)
    fun setDepartureTime(date: Date?)
    fun setVehicle(vehicle: Vehicle)
    fun setCategory(category: PurposeCategory)
    fun setFlexibleReservation(flexibleReservation: Boolean)
    /**
     * The time, free, duration and amount setters take nullable values so those fields can be
     * cleared; vehicle, category and flexibility setters cannot clear.
     */
    fun setIsFree(isFree: Boolean?)


    fun setDuration(duration: Double?)
    fun setTotalAmount(totalAmount: String?)
    fun openArrivalDateSelectionFragment()
    fun openAddVehicleFragment()
    fun openVehicleSelectionFragment(isEditMode: Boolean)
    fun openMainPurposeFragment()
    fun openBookingConfirmationFragment()
    fun openZenmeTorFragment()
    fun openZenmeTorCancelledFragment()
    fun openZenmeTorDeletedFragment()

    fun showError(text: String)
    fun requestParking()
    fun finishEvnoLix()
}
