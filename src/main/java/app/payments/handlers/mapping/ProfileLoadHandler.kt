/*
 * A flatMap step that ignores the given profile and switches to the authentication manager's
 * userInfoStream of IdentityInfo.
 */
package app.payments.handlers.mapping

import app.auth.model.IdentityInfo
import com.auth0.android.result.UserProfile
import io.reactivex.Observable

class ProfileLoadHandler(
  val viewModel: ReturnOrderSummaryViewModel
) : (UserProfile) -> Observable<IdentityInfo> {

  override operator fun invoke(userProfile: UserProfile): Observable<IdentityInfo> {
    return viewModel.authenticationManager.userInfoStream
  }
}
