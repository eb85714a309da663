/*
 * Saves a guest session id from a session response into preferences and the SDK holder, and
 * refreshes the presenter when told to.
 */
package app.home.fragment

import com.dranotix.calnedex.sdk.data.model.common.Session
import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl
import smbu.client.SdkHolder

class GuestSessionCallback(
  private val presenter: HomeMoePresenterImpl,
  private val refreshOnSession: Boolean
) : app.api.SessionCallback {

  // Stores the guest session id and its timestamp, then optionally refreshes the presenter
  override fun onSuccess(session: Session) {
    // If the data or the id is null, the response is ignored: nothing is stored and no refresh
    // runs.
    session.data?.sessionId?.let { guestSession ->
      presenter.preferencesManager.calneDexGuestSessionId = guestSession
      SdkHolder.sessionId = guestSession
      presenter.preferencesManager.calneDexGuestSessionIdTimeStamp = System.currentTimeMillis()

      if (refreshOnSession) {
        presenter.refresh()
      }
    }
  }

  /**
   * Failures are dropped without effect.
   */
  override fun onError(throwable: Throwable) {
  }
}
