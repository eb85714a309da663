package app.auth.callback

import app.auth.AuthErrorMapper
import com.auth0.android.authentication.AuthenticationException

class CredentialsCallback(
    private val continuation: (Result<i.e.a.g.a>) -> Unit,
    private val mapper: AuthFlow.LoginFlow
) : i.e.a.e.d_2 {

    override fun b(credentials: i.e.a.g.a) = continuation(Result.success(credentials))
    override fun a(error: AuthenticationException) {
        // Every error is mapped with the login flow before the continuation receives it as a
        // failure.
        val throwable = AuthErrorMapper.toRuntimeException(mapper, error)
        continuation(Result.failure(throwable))
    }
}
