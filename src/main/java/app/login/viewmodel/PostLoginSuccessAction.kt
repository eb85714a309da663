/*
 * Posts the given flag to loginSuccessEvent; any exception thrown by the post is printed as a
 * stack trace instead of propagating.
 */
package app.login.viewmodel

/**
 * Action to post login success state.
 */
internal class PostLoginSuccessAction(private val viewModel: LoginViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        try {
            viewModel.loginSuccessEvent.postValue(p1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
