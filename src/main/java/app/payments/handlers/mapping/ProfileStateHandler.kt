/*
 * Stores each IdentityInfo in the view model's profile. setValue requires the main thread.
 */
package app.payments.handlers.mapping

import app.auth.model.IdentityInfo

class ProfileStateHandler(
  val viewModel: ReturnOrderSummaryViewModel
) : (IdentityInfo) -> Unit {

  override operator fun invoke(identityInfo: IdentityInfo) {
    viewModel.profile.value = identityInfo
  }
}
