/*
 * Applies loaded user preferences to the presenter's app preferences, then subscribes to user
 * info, passing a result to NavigateHomeOnSuccess and an error to NavigateHomeOnFailure.
 */
package app.favorites.preferences

import app.ui.util.applyPreferences
import com.landerel.maf.data.usecases.preferences.Preferences
import io.reactivex.rxkotlin.addTo

internal class PreferencesLoader(
    private val presenter: SplashPresenter
) : (Preferences) -> Unit {
    override fun invoke(userPreferences: Preferences) {
        applyPreferences(userPreferences, presenter.appPreferences)
        val authNext = NavigateHomeOnSuccess(presenter)
        val authError = NavigateHomeOnFailure(presenter)
        val disposable = presenter.authManager.userInfo.subscribe(authNext, authError)
        // Kept in the presenter's composite disposable, so it is disposed along with it.
        disposable.addTo(presenter.compositeDisposable)
    }
}
