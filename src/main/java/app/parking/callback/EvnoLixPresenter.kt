/*
 * Presenter contract for the reservation screen, bound to a back-stack-aware container view. It
 * shares the form relay and starts slot lookups and reservation requests.
 */
package app.parking.callback

import com.landerel.maf.data.usecases.ParkingReservationModel
import com.landerel.maf.screens.evnolix.container.EvnoLixContainerView
import app.midaren.rx.BackStackAware
import com.jakewharton.rxrelay2.BehaviorRelay

interface EvnoLixPresenter : BackStackAware<EvnoLixContainerView> {
    fun observeFormData(): BehaviorRelay<EvnoLixFormData>
    fun getAvailableTimeSlots()
    fun requestReservation(compareOnPropertyFilter: Boolean,
                           onResponse: (success: Boolean, data: ParkingReservationModel?) -> Unit)
}
