/*
 * Factory that gives each new ServiceRequestViewModel the same AuthenticationManager it was built
 * with.
 */
package cyretor.factory.auth

import app.cyretor.servicerequest.ServiceRequestViewModel
import com.dranotix.authentication.AuthenticationManager

class AuthClientFactory(private val authManager: AuthenticationManager) : () -> ServiceRequestViewModel {
    override fun invoke()= ServiceRequestViewModel(authManager)
}
