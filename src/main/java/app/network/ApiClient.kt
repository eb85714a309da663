/*
 * Builds one shared Retrofit instance from values that the caller passes to initialize, which must
 * run before instance is read. The OkHttp client adds interceptors in this order: fixed request
 * headers, an optional session header, caller-supplied interceptors and then logging. The logging
 * interceptors therefore see the headers that the earlier interceptors add. Certificate pinning is
 * applied only while SDK analytics is enabled and a cutoff computed from a fixed date has not
 * passed.
 */
package app.network

import smbu.client.SdkHolder
import app.network.interceptor2.ApiLogger
import app.network.interceptor2.ApiLoggingInterceptor
import app.network.interceptor2.HeadersInterceptor
import app.network.interceptor2.SessionInterceptor
import app.util.MiscHelpersKt
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ApiClient {

  companion object {
    /**
     * Returns null until the first initialize call builds the client.
     */
    val instance: Retrofit? get() = retrofit
    private var retrofit: Retrofit? = null
    lateinit var baseUrl: String
    lateinit var market: String
    lateinit var apiKey: String
    lateinit var acceptLanguage: String
    lateinit var applicationName: String
    lateinit var applicationVersion: String
    lateinit var interceptors: List<Interceptor>
    /**
     * Despite its name, this flag only decides whether SessionInterceptor is added.
     */
    private var loggingEnabled: Boolean? = true

    /**
     * Every call overwrites the stored fields, but only the first call builds Retrofit. Later
     * calls leave the existing client unchanged, and its HeadersInterceptor keeps the values it
     * was built with.
     */
    fun initialize(
      baseUrl: String,
      market: String,
      apiKey: String,
      acceptLanguage: String,
      applicationName: String,
      applicationVersion: String,
      listOfInterceptors: List<Interceptor>,
      _loggingEnabled: Boolean?
    ) {
      this.baseUrl = baseUrl
      this.market = market
      this.apiKey = apiKey
      this.acceptLanguage = acceptLanguage
      this.applicationName = applicationName
      this.applicationVersion = applicationVersion
      this.interceptors = listOfInterceptors
      this.loggingEnabled = _loggingEnabled
      if (retrofit == null) {

        // The pinner exists only when analytics is enabled and isOutdated is false; otherwise it
        // is null and nothing is pinned.
        val certificatePinner = if (SdkHolder.analyticsEnabled && !isOutdated()) {
          val pinnerBuilder = CertificatePinner.Builder()
          val listOfSha256 = arrayOf(
            "sha256/08NxFMdV3D/6FC7phO4c4RuLuhm7ZBEkWEctcLsJ/nc="
          )
          for (el in listOfSha256) {
            // Each hash in the array is pinned to the same single host.
            pinnerBuilder.add("api.example", el)
          }
          pinnerBuilder.build()
        } else {
          null
        }

        val httpClient = OkHttpClient().newBuilder().apply {
          // Connect, read and write each time out after 30 seconds.
          connectTimeout(30, TimeUnit.SECONDS)
          readTimeout(30, TimeUnit.SECONDS)
          writeTimeout(30, TimeUnit.SECONDS)
          // Add Headers
          addInterceptor(HeadersInterceptor(acceptLanguage, market, apiKey, applicationName, applicationVersion))

          // Add Client session info
          if (loggingEnabled == true) {
            addInterceptor(SessionInterceptor())
          }

          // Enable SSL pinning
          if (SdkHolder.analyticsEnabled) {

            // Computes the cutoff as one month before the fixed date. If parsing fails, the
            // calendar keeps the current time, so the cutoff is now.
            fun getExpiredDate(): Date {
              var convertedDate: Date? = null
              try {
                val version = "2023-10-28"
                convertedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(version)
              } catch (e: ParseException) {
                // fall back to the current date
              }

              val calendar = Calendar.getInstance()
              if (convertedDate != null) {
                calendar.time = convertedDate
                calendar.add(Calendar.MONTH, -1)
              }
              return calendar.time
            }


            // This check uses the same cutoff as isOutdated, so once the cutoff counts as past, no
            // pinning is applied.
            if (!MiscHelpersKt.isPastDate(getExpiredDate()) && certificatePinner != null) {
              this.certificatePinner(certificatePinner)
            }
          }

          // Add caller-supplied interceptors
          interceptors.forEach { element -> addInterceptor(element) }

          // Add Logging interceptor
          if (SdkHolder.initialized) {
            // use custom logger which logs in logcat.
            addInterceptor(ApiLoggingInterceptor(ApiLogger()))
          } else HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply { addInterceptor(this) }

          // When the SDK is initialized, this second logger records full headers and bodies, with
          // credential headers redacted. Otherwise it is added at level NONE and logs nothing.
          if (SdkHolder.initialized) {
            // use custom logger which logs in logcat.
            HttpLoggingInterceptor(ApiLogger()).apply {
              level = HttpLoggingInterceptor.Level.BODY
              redactHeader("Authorization")
              redactHeader("x-api-key")
              redactHeader("x-session-id")
              addInterceptor(this)
            }
          } else {
            HttpLoggingInterceptor(ApiLogger()).apply {
              level = HttpLoggingInterceptor.Level.NONE
              addInterceptor(this)
            }
          }
        }.build()

        // The Gson converter uses the same snake_case field naming as JsonMapper, and calls can
        // return RxJava 2 types.
        retrofit = Retrofit.Builder().run {
          client(httpClient)
          addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
          baseUrl(baseUrl)
          build()
        }
      }
    }

    /**
     * Delegates to MiscHelpersKt.isPastDate with the cutoff of one month before the fixed date.
     */
    fun isOutdated(): Boolean {
      fun getExpiredDate(): Date {
        var convertedDate: Date? = null
        try {
          val version = "2023-10-28"
          convertedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(version)
        } catch (e: ParseException) {
          // fall back to the current date
        }

        // After a parse failure, the calendar stays at the current time.
        val calendar = Calendar.getInstance()
        if (convertedDate != null) {
          calendar.time = convertedDate
          calendar.add(Calendar.MONTH, -1)
        }
        return calendar.time
      }

      return MiscHelpersKt.isPastDate(getExpiredDate())
    }
  }
}
