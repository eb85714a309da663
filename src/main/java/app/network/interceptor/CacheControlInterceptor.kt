/*
 * Appends a Cache-Control: no-cache header to every request before passing it down the chain.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
            chain.request().newBuilder().addHeader("Cache-Control", "no-cache").build()
        return chain.proceed(request)
    }
}
