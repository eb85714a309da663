/*
 * Captures a CountryCode list, a title, a subtitle and an AuthenticationManager, and on each
 * invocation passes them, in that order, to a new ConfirmAppointmentViewModel.
 */
package app.booking.factory.confirm

import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentViewModel
import ui.indexclick.CountryCode

class ConfirmAppointmentFactory(
    val items: ArrayList<CountryCode>,
    val title: String,
    val subtitle: String,
    val authentication: AuthenticationManager
) : () -> ConfirmAppointmentViewModel {

    override fun invoke() = ConfirmAppointmentViewModel(items, title, subtitle, authentication)
}
