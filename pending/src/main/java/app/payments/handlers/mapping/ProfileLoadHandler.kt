package app.payments.handlers.mapping

import app.auth.model.IdentityInfo
import io.reactivex.Observable

class ProfileLoadHandler(
  val viewModel: ReturnOrderSummaryViewModel
) : (IdentityInfo) -> Observable<IdentityInfo> {

  /**
   * The incoming identityInfo is unused. Each upstream emission subscribes to the user info stream
   * again.
   */
  override operator fun invoke(identityInfo: IdentityInfo): Observable<IdentityInfo> {
    return viewModel.authenticationManager.getUserInfoStream()
  }
}
