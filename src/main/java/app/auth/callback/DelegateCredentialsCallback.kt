/*
 * Does the same as the login callback, but for the sign-up flow: credentials become a success, and
 * authentication errors become a failure mapped by the sign-up flow's toRuntimeException.
 */
package app.auth.callback

import app.auth.toRuntimeException
import com.auth0.android.authentication.AuthenticationException

class DelegateCredentialsCallback(
    private val continuation: (Result<com.auth0.android.result.Credentials>) -> Unit,
    private val mapper: AuthFlow.SignUpFlow
) : com.auth0.android.provider.AuthCallback {
    /**
     * This only shows the given dialog, and no Result reaches the continuation.
     */
    override fun onFailure(dialog: android.app.Dialog) = dialog.show()
    override fun onSuccess(credentials: com.auth0.android.result.Credentials) = continuation(Result.success(credentials))
    override fun onFailure(error: AuthenticationException) {
        val throwable = mapper.toRuntimeException(error)
        continuation(Result.failure(throwable))
    }
}
