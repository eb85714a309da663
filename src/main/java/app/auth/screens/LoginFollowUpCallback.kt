/*
 * Post-login handler without the profile and analytics steps: it loads preferences when they are
 * enabled, otherwise ends the flow, and always tries the share-data sync; its Boolean argument is
 * ignored.
 */
package app.auth.screens

class LoginFollowUpCallback(val authPresenter: AuthenticationPresenterImpl, private val editMode: Boolean) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (authPresenter.remoteConfigManager.isUserPreferencesEnabled()) {
            authPresenter.getUserPreferences(editMode)
        } else {
            authPresenter.view.hideProgress()
            authPresenter.view.notifyAuthenticationSuccess()
            authPresenter.view.notifyAuthenticationCompleted()
        }
        authPresenter.fetchShareDataIfNeeded()
    }
}
