/*
 * A failed preference load still counts as a successful login: progress is hidden and both success
 * and completion are signalled.
 */
package app.auth.screens

class PreferencesErrorCallback(val authPresenter: AuthenticationPresenterImpl) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        authPresenter.view.hideProgress()
        authPresenter.view.notifyAuthenticationSuccess()
        authPresenter.view.notifyAuthenticationCompleted()
    }
}
