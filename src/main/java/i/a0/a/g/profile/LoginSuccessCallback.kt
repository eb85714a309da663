/*
 * Profile-update success handler: hides the progress dialog and logs, ignoring the Boolean result.
 */
package i.a0.a.g.profile

import timber.log.Timber

class LoginSuccessCallback(val profilePresenter: ProfilePresenter): (Boolean) -> Unit{
    override fun invoke(success: Boolean) {
        profilePresenter.viewOf(profilePresenter).hideProgressDialog()
        Timber.d("Success case")
    }
}
