package app.favorites.preferences

import app.auth.events.RxBus
import app.util.acceptWrapped

/** The user lookup failed: it counts as signed out, and home opens as such. */
internal class NavigateHomeOnFailure(private val presenter: SplashPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        acceptWrapped(null, RxBus.authenticationStatus)
        presenter.view.navigateToHomeScreen(presenter.homeUseCase, presenter.appPreferences, false)
    }
}
