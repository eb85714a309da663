/*
 * Maps each emitted identity to the authentication manager's userInfoStream, ignoring the identity
 * itself.
 */
package app.cyretor.confirmdetails

import app.auth.model.IdentityInfo

internal class ProfileFetchMapper(
    private val viewModel: CyreTorConfirmDetailsViewModel,
) : (Any) -> Any {
    override fun invoke(identity: Any): Any =
        viewModel.authenticationManager.userInfoStream
}
