/*
 * Captures the repository, service codes, mall id, time zone and auth manager once, then passes
 * them to every CyreTorConfirmDetailsViewModel it creates.
 */
package cyretor.factory.order

import app.cyretor.confirmdetails.CyreTorConfirmDetailsViewModel
import com.dranotix.authentication.AuthenticationManager
import cyretor.service.CyreTorRequest
import ui.indexclick.CountryCode

class OrderViewModelFactory(private val repository: CyreTorRequest,
                             private val services: ArrayList<CountryCode>,
                             private val mallId: String,
                             private val timeZone: String,
                             private val authManager: AuthenticationManager
) : () -> CyreTorConfirmDetailsViewModel {
    /**
     * Returns a new instance on each call, but every instance receives the same list reference.
     */
    override fun invoke(): CyreTorConfirmDetailsViewModel {
        return CyreTorConfirmDetailsViewModel(repository, services, mallId, timeZone, authManager)
    }
}
