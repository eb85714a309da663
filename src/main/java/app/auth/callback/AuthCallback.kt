/*
 * Adapts the Auth0 web-auth callback to a single Result handler: credentials become a success,
 * authentication errors are converted through the edit-profile flow's toRuntimeException before
 * failing, and error dialogs are shown directly without reaching the handler.
 */
package app.auth.callback

import app.auth.toRuntimeException
import com.auth0.android.authentication.AuthenticationException

class AuthCallback(
    private val onResult: (Result<com.auth0.android.result.Credentials>) -> Unit,
    private val flow: AuthFlow.EditProfileFlow,
) : com.auth0.android.provider.AuthCallback {
    override fun onFailure(dialog: android.app.Dialog) = dialog.show()

    override fun onSuccess(credentials: com.auth0.android.result.Credentials) {
        onResult(Result.success(credentials))
    }

    override fun onFailure(e: AuthenticationException) {
        onResult(Result.failure(flow.toRuntimeException(e)))
    }
}
