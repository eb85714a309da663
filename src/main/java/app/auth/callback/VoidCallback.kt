/*
 * Wraps the Auth0 logout VoidCallback around a Result continuation. The nullable Void payload is
 * passed through on success, and an Auth0Exception is mapped by the logout flow's
 * toRuntimeException.
 */
package app.auth.callback

import app.auth.toRuntimeException
import com.auth0.android.Auth0Exception

class VoidCallback(
    private val continuation: (Result<Void?>) -> Unit,
    private val mapper: AuthFlow.LogoutFlow
) : com.auth0.android.provider.VoidCallback {
    override fun onSuccess(payload: Void?) = continuation(Result.success(payload))
    override fun onFailure(error: Auth0Exception) {
        val throwable = mapper.toRuntimeException(error)
        continuation(Result.failure(throwable))
    }
}
