package app.login.viewmodel

/**
 * Action to log login error.
 */
internal class LogErrorAction(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        v.a.a.c(p1)
        // The same throwable goes to UI observers; postValue allows background threads.
        viewModel.errorLiveData.postValue(p1)
    }
}
