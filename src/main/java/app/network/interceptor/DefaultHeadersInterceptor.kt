/*
 * Appends fixed OS name, app version and language headers to every request. addHeader keeps any
 * existing values, so duplicate headers can appear.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class DefaultHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("x-os-name", "android")
            .addHeader("x-app-version", "1018")
            .addHeader("accept-language", "en")
            .build()
        return chain.proceed(request)
    }
}
