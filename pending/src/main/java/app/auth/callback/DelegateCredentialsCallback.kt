package app.auth.callback

import app.auth.AuthErrorMapper
import com.auth0.android.authentication.AuthenticationException

class DelegateCredentialsCallback(
    private val continuation: (Result<i.e.a.g.a>) -> Unit,
    private val mapper: AuthFlow.SignUpFlow
) : i.e.a.e.d_2 {
    override fun b(credentials: i.e.a.g.a) = continuation(Result.success(credentials))
    /**
     * Every error is mapped with the sign-up flow before the continuation receives it as a
     * failure.
     */
    override fun a(error: AuthenticationException) {
        val throwable = AuthErrorMapper.toRuntimeException(mapper, error)
        continuation(Result.failure(throwable))
    }
}
