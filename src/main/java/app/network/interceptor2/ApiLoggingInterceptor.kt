package app.network.interceptor2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs the method and URL of every request and the status code of its response through the
 * given logger; bodies and headers are left to HttpLoggingInterceptor.
 */
class ApiLoggingInterceptor(private val logger: HttpLoggingInterceptor.Logger) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logger.log("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        logger.log("<-- ${response.code} ${request.url}")
        return response
    }
}
