/*
 * When invoked, loads the user profile on an IO thread and handles the outcome on the Android main
 * thread. A loaded profile goes to the view model's postLoginResult and an error goes to
 * logLoginError. hideLoading runs after either outcome.
 */
package app.login.adapters

import app.login.viewmodel.LoginViewModel
import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/** Loads the user profile once the login succeeded */
class LoginSuccessObserver(private val fragment: LoginAuthFragment) : Function1<Boolean, Unit> {
    override fun invoke(aBoolean: Boolean) {
        val viewModel: LoginViewModel = fragment.viewModel
        val profileParams: MutableMap<String, String> = HashMap()
        // The subscription is added to the view model's disposables, so it is disposed together
        // with them.
        viewModel.profileUseCase.profileRepository.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.showProfileProgress.accept(false) }
                .doFinally { viewModel.hideLoading() }
                .subscribe({ viewModel.postLoginResult(it)
                }, { viewModel.logLoginError(it) }).addTo(viewModel.disposables)
    }
}
