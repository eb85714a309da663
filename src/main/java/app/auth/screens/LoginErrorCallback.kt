/*
 * Handles a failed profile update after login: it logs the error, hides progress and signals
 * completion, then shows the error's own message for an AuthenticationError or a generic message
 * otherwise.
 */
package app.auth.screens

import app.ui.util.showErrorMessage
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager.AuthenticationError
import timber.log.Timber

class LoginErrorCallback(val authPresenter: AuthenticationPresenterImpl) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
        authPresenter.view.hideProgress()
        authPresenter.view.notifyAuthenticationCompleted()
        when(it) {
            is AuthenticationError -> {
                authPresenter.view.showErrorMessage(it.errorMessage)
            }
            else -> {
                authPresenter.view.showErrorMessage(R.string.generic_error_description)
            }
        }
    }
}
