/*
 * Attaches a bearer token to outgoing requests and turns certain authentication failures into
 * SessionExpiredError. Before the call proceeds, a token is taken by blocking on the first
 * emission of the authentication manager's stream. When an authorized request gets a 401, a second
 * blocking fetch runs. If that second fetch fails, the response is closed and the error is thrown.
 */
package app.core2

import app.error.session.SessionExpiredError
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val authenticationManager: AuthenticationManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // blockingFirst holds the OkHttp thread until the first emission. Any error is captured in
        // the Result instead of being thrown here.
        val token = runCatching {
            authenticationManager.requestSmsCode(null)
                .observeOn(Schedulers.io())
                .blockingFirst()
        }

        token.onFailure {
            // Only an AuthenticationError with the invalid_grant code aborts. Any other failure
            // yields an empty token, and the request goes out without a header.
            if ((it as? AuthenticationManager.AuthenticationError)?.errorCode == ERROR_CODE) {
                throw SessionExpiredError()
            }
        }
        val authToken = token.getOrDefault("")
        // A request that already carries Authorization is left untouched, so at most one such
        // header is sent.
        val request = if (authToken.isNotEmpty() && !chain.request().headers.names().contains("Authorization")) {
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $authToken")
                .build()
        } else chain.request()

        val response = chain.proceed(request)

        // If the refetch succeeds, the original 401 response is still returned. Only a failed
        // refetch closes the response and throws.
        if (request.headers.names().contains("Authorization") && response.code == 401) {
            val newToken = runCatching {
                authenticationManager.token
                    .observeOn(Schedulers.io())
                    .blockingFirst()
            }

            if (newToken.isFailure) {
                response.close()
                throw SessionExpiredError()
            }
        }

        return response
    }

    companion object {
        private const val ERROR_CODE = "invalid_grant"
    }
}
