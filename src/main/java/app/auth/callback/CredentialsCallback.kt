/*
 * Wraps the Auth0 login callback around one Result continuation: credentials become a success, and
 * errors become a failure through the login flow's toRuntimeException mapping.
 */
package app.auth.callback

import app.auth.toRuntimeException
import com.auth0.android.authentication.AuthenticationException

class CredentialsCallback(
    private val continuation: (Result<com.auth0.android.result.Credentials>) -> Unit,
    private val mapper: AuthFlow.LoginFlow
) : com.auth0.android.provider.AuthCallback {

    /**
     * This only shows the dialog passed in, so the continuation is not called on this path.
     */
    override fun onFailure(dialog: android.app.Dialog) = dialog.show()
    override fun onSuccess(credentials: com.auth0.android.result.Credentials) = continuation(Result.success(credentials))
    override fun onFailure(error: AuthenticationException) {
        val throwable = mapper.toRuntimeException(error)
        continuation(Result.failure(throwable))
    }
}
