/*
 * Error handler for the profile-update subscription: hides the progress dialog and logs the
 * throwable, then shows an AuthenticationError's own message or, for any other throwable, a
 * generic string resource.
 */
package i.a0.a.g.profile

import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import timber.log.Timber

class LoginErrorCallback(val profilePresenter: ProfilePresenter): (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        profilePresenter.viewOf(profilePresenter).hideProgressDialog()
        Timber.e(error)
        if (error is AuthenticationManager.AuthenticationError) {
            profilePresenter.viewOf(profilePresenter).showErrorMessage(error.errorMessage)
        } else {
            // Unexpected error
            profilePresenter.viewOf(profilePresenter).showErrorMessage(R.string.generic_error_description)
        }
    }
}
