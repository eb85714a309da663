/*
 * OkHttp interceptor that adds a bearer token or, failing that, the x-session-id from SdkHolder to
 * each request, and turns authentication failures into session errors. It blocks the network
 * thread on AuthenticationManager, and after a 401 on a token-authorised request it fetches a
 * token again.
 */
package app.data.network.auth

import app.error.session.SessionExpiredError
import app.error.session.TokenRefreshError
import error.types.SmbuErrorType
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.Response
import smbu.client.SdkHolder

class AuthInterceptor(val authenticationManager: AuthenticationManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var bearerToken = ""

        try {
            bearerToken = authenticationManager.requestSmsCode(null)
                    .observeOn(Schedulers.io())
                    .blockingFirst()
        } catch (throwable: Throwable) {
            bearerToken = when {
                (throwable as? AuthenticationManager.AuthenticationError)?.errorCode.equals("invalid_grant") -> throw SessionExpiredError()
                else -> ""
            }

        }

        // With no token, the request fails here only when no session id is set.
        if (bearerToken.isEmpty() && SdkHolder.sessionId != SmbuErrorType.GUEST_INVALID_SESSION.name && SdkHolder.sessionId == null) {
            throw TokenRefreshError()
        }


        val sessionId = SdkHolder.sessionId
        val chainRequest = chain.request().let {
            when {
                // At most one header is added, and a token takes precedence over the session id.
                bearerToken.isNotEmpty() && !it.headers.names().contains("Authorization") -> {
                    it.newBuilder()
                            .header("Authorization", "Bearer $bearerToken")
                            .build()
                }
                !sessionId.isNullOrEmpty() && !it.headers.names().contains("x-session-id") && sessionId != SmbuErrorType.GUEST_INVALID_SESSION.name -> {
                    it.newBuilder()
                            .header("x-session-id", sessionId)
                            .build()
                }
                else -> {
                    it
                }
            }
        }

        val response = chain.proceed(chainRequest)

        if (chainRequest.headers.names().contains("Authorization")) {
            if (response.code == 401) {
                try {

                    authenticationManager.token.observeOn(Schedulers.io())
                            .blockingFirst()

                } catch (throwable: Throwable) {
                    // Closing first releases the connection before SessionExpiredError propagates.
                    response.close()
                    throw SessionExpiredError()
                }
            }
        }

        return response
    }
}
