/*
 * Supplies the identity stream for a flatMap step: the incoming identity is ignored and the
 * authentication manager's userInfoStream is returned.
 */
package app.order.itemdetails.viewmodel

import app.auth.model.IdentityInfo
import io.reactivex.ObservableSource

internal class AuthRetryHandler(private val viewModel: OrderDetailsViewModel) :
    (IdentityInfo) -> ObservableSource<IdentityInfo> {
    override fun invoke(it: IdentityInfo) = viewModel.authenticationManager.userInfoStream
}
