package app.di.component

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the PMS service for JSON on every request.
 */
object PmsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
