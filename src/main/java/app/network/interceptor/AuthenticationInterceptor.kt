/*
 * Adds a bearer token to outgoing OkHttp requests and turns token failures into
 * SessionExpiredError. The network thread blocks on the first value of the AuthenticationManager
 * token stream. That value is attached unless the request already has an Authorization header.
 * After a 401 on an authorized request, the token is read again. If that second read fails, the
 * response is closed and the error thrown.
 */
package app.network.interceptor

import app.error.session.SessionExpiredError
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(
    private val authenticationManager: AuthenticationManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // An invalid_grant failure throws out of intercept. Any other failure leaves the token
        // empty, so the request goes out without authorization.
        val accessToken = runCatching {
            authenticationManager.token
                .observeOn(AndroidSchedulers.mainThread())
                .blockingFirst()
        }
            .onFailure { error ->
                when ((error as? AuthenticationManager.AuthenticationError)?.errorCode) {
                    "invalid_grant" -> {
                        throw SessionExpiredError()
                    }
                }
            }
            .getOrDefault("")

        var request = chain.request()
        if (
            accessToken.isNotEmpty() &&
            !chain.request().headers.names().contains("Authorization")
        ) {
            request = chain.request().newBuilder()
                .addHeader(
                    "Authorization",
                    "Bearer $accessToken"
                )
                .build()
        }
        val response = chain.proceed(request)
        if (request.headers.names().contains("Authorization") && response.code == 401) {
            // The refreshed value is discarded. When the read succeeds, the original 401 response
            // is still returned.
            runCatching {
                authenticationManager.token
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingFirst()
            }
                .onFailure {
                    response.close()
                    throw SessionExpiredError()
                }
        }
        return response
    }
}
