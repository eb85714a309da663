/*
 * Reacts to a credentials result for the authentication presenter. On success it sends the tokens
 * to a profile update observed on the main thread and hands a completed update to
 * LoginSuccessCallback. On failure it reports the error unless the user cancelled.
 */
package app.auth.screens

import com.auth0.android.result.Credentials
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationCanceledException
import com.dranotix.authentication.AuthenticationManager.AuthenticationError
import app.ui.util.showErrorMessage
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * Works as a plain function value; rememberLogin is only forwarded to LoginSuccessCallback.
 */
internal class CredentialsResultHandler(
    private val presenter: AuthenticationPresenterImpl,
    private val rememberLogin: Boolean,
) : (Result<Credentials>) -> Unit {

    override fun invoke(result: Result<Credentials>) {
        result.onSuccess {
            presenter.view.hideBottomSheet()

            presenter.view.showProgress()

            // Added to the presenter's composite disposable, so the update stops when the
            // presenter clears it.
            presenter.authenticationManager.updateProfile(authTokens = it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginSuccessCallback(presenter, rememberLogin)) {
                    Timber.e(it)

                    presenter.view.hideProgress()

                    presenter.view.notifyAuthenticationCompleted()

                    // An AuthenticationError carries its own message; any other error falls back
                    // to the generic description.
                    when (it) {
                        is AuthenticationError -> presenter.view.showErrorMessage(it.errorMessage)
                        else -> presenter.view.showErrorMessage(R.string.generic_error_description)
                    }
                }
                .addTo(presenter.compositeDisposable)
        }

        // Only one of the two branches runs, since a Result holds a value or an exception. A
        // cancellation returns without calling notifyAuthenticationCompleted or showing a message.
        result.exceptionOrNull()?.let {
            when (it) {
                is AuthenticationError -> {
                    presenter.view.notifyAuthenticationCompleted()

                    presenter.view.showErrorMessage(it.errorMessage)
                }
                is AuthenticationCanceledException -> return@let
                else -> {
                    presenter.view.notifyAuthenticationCompleted()

                    presenter.view.showErrorMessage(R.string.generic_error_description)
                }
            }
        }
    }
}
