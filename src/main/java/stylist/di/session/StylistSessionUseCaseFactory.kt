/*
 * Builds a new StylistSessionRequestViewModel per call from the stored repository holder and
 * authentication manager. It takes a StylistRepositoryHolder, where other factories here take a
 * StylistRepositoryProvider.
 */
package stylist.di.session

import app.stylist.sessionrequest.StylistSessionRequestViewModel
import com.dranotix.authentication.AuthenticationManager
import stylist.result.mapper.StylistRepositoryHolder

class StylistSessionUseCaseFactory(
    private val repository: StylistRepositoryHolder,
    private val authenticationManager: AuthenticationManager
) : () -> StylistSessionRequestViewModel {
    override fun invoke(): StylistSessionRequestViewModel =
        StylistSessionRequestViewModel(repository, authenticationManager)
}
