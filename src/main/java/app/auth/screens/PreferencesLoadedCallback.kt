/*
 * Applies the loaded preferences and reports login success. In edit mode, when preferences are
 * still required for the logged-in state, it opens the preferences screen instead of signalling
 * completion.
 */
package app.auth.screens

import com.landerel.maf.data.usecases.preferences.Preferences
import app.ui.util.applyPreferences
import app.ui.util.isPreferencesRequired

class PreferencesLoadedCallback(val authPresenter: AuthenticationPresenterImpl, private val editMode: Boolean) : (Preferences) -> Unit {
    override fun invoke(it: Preferences) {
        applyPreferences(it, authPresenter.appPreferencesManager)
        authPresenter.view.notifyAuthenticationSuccess()
        if (editMode && authPresenter.appPreferencesManager.isPreferencesRequired(authPresenter.authenticationManager.isLoggedIn())) {
            authPresenter.view.hideProgress()
            authPresenter.view.showPreferencesScreen()
        } else {
            authPresenter.view.hideProgress()
            authPresenter.view.notifyAuthenticationCompleted()
        }
    }
}
