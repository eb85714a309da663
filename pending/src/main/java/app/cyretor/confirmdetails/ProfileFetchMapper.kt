package app.cyretor.confirmdetails

import app.auth.model.IdentityInfo

internal class ProfileFetchMapper(
    private val viewModel: CyreTorConfirmDetailsViewModel,
) : (IdentityInfo) -> Any {
    /**
     * Ignores the incoming identity and switches to the user info stream.
     */
    override fun invoke(identity: IdentityInfo): Any =
        viewModel.authenticationManager.getUserInfoStream()
}
