/*
 * Zero-argument function object that builds a new BookAppointmentViewModel on every call from the
 * MallConfig and AuthenticationManager it holds.
 */
package app.booking.factory.confirm

import app.booking.appointment.BookAppointmentViewModel
import app.mall.config.MallConfig
import com.dranotix.authentication.AuthenticationManager

class AuthenticatedServiceFactory(
    val service: MallConfig,
    val authentication: AuthenticationManager
) : () -> BookAppointmentViewModel {

    override fun invoke() = BookAppointmentViewModel(service, authentication)
}
