package app.login.viewmodel

import timber.log.Timber

/**
 * Action to log login error.
 * Logs error and updates error LiveData for UI observation.
 */
internal class LogLoginErrorAction(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
        // postValue allows background threads; observers receive the error later on the main
        // thread.
        viewModel.errorLiveData.postValue(p1)
    }
}
