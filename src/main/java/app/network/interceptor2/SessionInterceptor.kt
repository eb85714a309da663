/*
 * Adds at most one identity header to each request, using the client id and session id read from
 * SdkHolder at call time.
 */
package app.network.interceptor2

import smbu.client.SdkHolder
import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // A non-null clientId takes precedence and becomes a Bearer Authorization header. Otherwise a
    // non-null sessionId becomes x-session-id. If both are null, the request passes through
    // unchanged.
    val request = chain.request().run {
      SdkHolder.clientId
        ?.let { clientId ->

          val authenticatedRequest = newBuilder().run {
            addHeader("Authorization", "Bearer $clientId")
            build()
          }

          authenticatedRequest
        }
        ?: SdkHolder.sessionId
          ?.let { sessionId ->

            newBuilder().run {
              addHeader("x-session-id", sessionId)
              build()
            }
          }
        ?: chain.request()
    }

    return chain.proceed(request)
  }
}
