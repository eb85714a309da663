package app.favorites.preferences

import app.auth.events.RxBus
import app.util.acceptWrapped
import com.auth0.android.result.UserProfile

/**
 * The signed-in user came back: it is published as the authentication status and home opens, with
 * the signed-in flag set.
 */
internal class NavigateHomeOnSuccess(private val presenter: SplashPresenter) : (UserProfile?) -> Unit {
    override fun invoke(user: UserProfile?) {
        acceptWrapped(user, RxBus.authenticationStatus)
        presenter.view.navigateToHomeScreen(presenter.homeUseCase, presenter.appPreferences, user != null)
    }
}
