package app.login.viewmodel

/**
 * Action to log login error.
 * Logs error and updates error LiveData for UI observation.
 */
internal class LogLoginErrorAction(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        v.a.a.c(p1)
        // postValue allows background threads; observers receive the error later on the main
        // thread.
        viewModel.errorLiveData.postValue(p1)
    }
}
