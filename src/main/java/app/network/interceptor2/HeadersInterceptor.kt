/*
 * Adds the same language, market, API key and User-Agent headers to every request before passing
 * it on along the chain.
 */
package app.network.interceptor2

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor constructor(
  private val acceptLanguage: String,
  private val market: String,
  private val apiKey: String,
  private val applicationName: String,
  private val applicationVersion: String
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    request = request.newBuilder().run {
      addHeader("accept-language", acceptLanguage)
      addHeader("x-market", market)
      addHeader("x-api-key", apiKey)
      // The value joins the app name and version with the platform http.agent property, for
      // example MyApp/1.0 followed by that property.
      addHeader("User-Agent", "$applicationName/$applicationVersion ${System.getProperty("http.agent")}")
      build()
    }

    return chain.proceed(request)
  }
}
