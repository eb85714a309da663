package app.login.viewmodel

import com.auth0.android.result.UserProfile

/**
 * Action to post successful login result.
 * Updates LiveEvent with the identity info.
 */
internal class PostLoginResultAction(private val viewModel: LoginViewModel) : (UserProfile) -> Unit {
    override fun invoke(p1: UserProfile) {
        // Posting failures are printed and swallowed here, so they never reach the caller.
        try {
            viewModel.loginResultEvent.postValue(p1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
