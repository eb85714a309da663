package app.auth.callback

import app.auth.AuthErrorMapper
import com.auth0.android.authentication.AuthenticationException
import i.e.a.e.d_2

/**
 * Takes only EditProfileFlow, which is handed to the error mapper when a failure comes in.
 */
class AuthCallback(
    private val onResult: (Result<i.e.a.g.a>) -> Unit,
    private val flow: AuthFlow.EditProfileFlow,
) : d_2 {
    override fun b(credentials: i.e.a.g.a) {
        onResult(Result.success(credentials))
    }

    /**
     * Failures reach onResult only after AuthErrorMapper converts them, never as the raw
     * AuthenticationException.
     */
    override fun a(e: AuthenticationException) {
        onResult(Result.failure(AuthErrorMapper.toRuntimeException(flow, e)))
    }
}
