/*
 * Drives a password-reset screen: resetPassword shows progress, subscribes to the Boolean stream
 * from resetPasswordObservable, and routes true to the view's success callback and false or an
 * error to its failure callback. That stream is the authentication manager's email-availability
 * check, observed on the Android main thread where the view callbacks run. The subscription is
 * kept in compositeDisposable.
 */
package i.a0.a.g.changepassword

import app.validation.InputValidator
import app.midaren.rx.BasePresenter2
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.screens.changepassword.ChangePasswordView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ChangePasswordPresenter(private val authenticationManager: AuthenticationManager,
                              private val inputValidator: InputValidator) : BasePresenter2<ChangePasswordView>(), ChangePasswordContract {
    override fun resetPassword(email: String) {
        view.showProgress()

        val obs = resetPasswordObservable(email)

        // Progress is hidden on both paths; a false (the reset request failed) is a failure.
        val disposable = obs.subscribe({ onSuccess -> view.hideProgress()
            if (onSuccess) view.onPasswordResetSuccess() else view.onPasswordResetFailed() },
        { view.hideProgress()
            view.onPasswordResetFailed() })
        compositeDisposable.add(disposable)
    }

    override fun resetPasswordObservable(email: String): Observable<Boolean> {
        return authenticationManager.checkEmailAvailable(email).observeOn(AndroidSchedulers.mainThread())
    }

    override fun isValidEmail(email: String): Boolean {
        // Email validation is handed entirely to the injected InputValidator.
        return inputValidator.isValidEmail(email)
    }
}
