/*
 * Forgot-password presenter that validates email input and asks the authentication manager about
 * the email, passing the answer to the view. Progress is shown before the request and hidden on
 * both outcomes. The subscription is kept in the base presenter's composite disposable.
 */
package app.auth.screens.forgotpassword

import android.text.InputFilter
import app.midaren.rx.BasePresenter2
import app.validation.InputValidator
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.screens.authentication.forgotpassword.ForgotPasswordView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ForgotPasswordPresenterImpl(

    private val authenticationManager: AuthenticationManager,

    private val inputValidator: InputValidator

) : BasePresenter2<ForgotPasswordView>(), ForgotPasswordPresenter {

    /**
     * Form input validation logic
     */
    override fun isEmailValid(email: String): Boolean = inputValidator.isValidEmail(email.trim())

    /**
     * A new NoWhitespaceFilter instance is created on each call.
     */
    override fun getInputFilter(): InputFilter = InputValidator.NoWhitespaceFilter()

    /**
     * Requests a password reset for the given email
     */
    override fun requestResetPassword(email: String) {
        getView().showProgress()

        // An error only hides progress, so the view gets no result or message. onNext hides
        // progress first, then passes the emitted value to notifyResetPasswordResult.
        authenticationManager.checkEmailAvailable(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        getView().hideProgress()
                    },
                    onNext = {
                        getView().hideProgress()

                        getView().notifyResetPasswordResult(it)
                    }
                )
                .addTo(compositeDisposable)
    }
}
