package app.login.viewmodel

/**
 * Action to update loading state.
 */
internal class PostLoadingStateAction(private val viewModel: LoginViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Direct assignment, unlike postValue, so this must run on the main thread.
        viewModel.loadingState.value = p1
    }
}
