/*
 * Reads the email and password typed into the login form and passes them to the login repository,
 * running the request on an IO thread and handling its outcome on the Android main thread. Success
 * and failure are reported to the fragment's view model, and the subscription joins the view
 * model's disposables.
 */
package app.login.adapters

import app.auth.databinding.LoginBinding
import app.login.viewmodel.LoginViewModel
import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/** Logs in with the email and password entered in the fragment's form */
class DoLoginAction(private val fragment: LoginAuthFragment) : Function1<Unit, Unit> {
    /**
     * The fields are read when the action runs, so an empty field is sent as an empty string.
     */
    override fun invoke(p1: Unit) {
        val viewModel: LoginViewModel = fragment.viewModel
        val email = (fragment.viewBinding as LoginBinding).editTextEmail.text.toString()
        val password = (fragment.viewBinding as LoginBinding).editTextPassword.text.toString()
        val loginParameters: MutableMap<String, String> = HashMap()
        loginParameters["email"] = email
        loginParameters["password"] = password
        // doFinally calls hideLoading after either success or error.
        viewModel.loginUseCase.loginRepository
                .login(loginParameters["email"].toString(), loginParameters["password"].toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.showLoginProgress.accept(false) }
                .doFinally { viewModel.hideLoading() }
                .subscribe(
                        { viewModel.postLoginSuccess() },
                        { viewModel.logLoginError(it) }
                )
                .addTo(viewModel.disposables)
    }
}
