/*
 * Logs a failure through Timber, then posts it to the view model's errorLiveData for observers.
 */
package app.login.viewmodel

import timber.log.Timber

/**
 * Action to log login error.
 */
internal class LogErrorAction(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
        viewModel.errorLiveData.postValue(p1)
    }
}
