package app.auth.callback

import app.auth.AuthErrorMapper
import com.auth0.android.Auth0Exception

class VoidCallback(
    private val continuation: (Result<Void?>) -> Unit,
    private val mapper: AuthFlow.LogoutFlow
) : i.e.a.e.u_2<Void, Auth0Exception> {
    /**
     * The payload may be null, and it is passed through unchanged.
     */
    override fun onSuccess(payload: Void?) = continuation(Result.success(payload))
    /**
     * Errors are mapped with the logout flow before reaching the continuation as a failure.
     */
    override fun a(error: Auth0Exception) {
        val throwable = AuthErrorMapper.toRuntimeException(mapper, error)
        continuation(Result.failure(throwable))
    }
}
