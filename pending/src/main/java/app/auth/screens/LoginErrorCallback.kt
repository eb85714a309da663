package app.auth.screens

import app.ui.util.showErrorMessage
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager.AuthenticationError
import v.a.a

class LoginErrorCallback(val authPresenter: AuthenticationPresenterImpl) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        a.c(it)
        authPresenter.view.hideProgress()
        authPresenter.view.notifyAuthenticationCompleted()
        when(it) {
            is AuthenticationError -> {
                showErrorMessage(authPresenter.view, it.errorMessage)
            }
            else -> {
                showErrorMessage(authPresenter.view, R.string.generic_error_description)
            }
        }
    }
}
