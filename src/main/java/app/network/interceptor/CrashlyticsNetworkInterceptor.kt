package app.network.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.landerel.maf.common.utilities.CrashlyticsNetworkErrorException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is responsible for reporting all server errors as soon as it happens.
 */
class CrashlyticsNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val crashlytics = FirebaseCrashlytics.getInstance()
        return try {
            // A response that is not successful is recorded, but is still returned unchanged.
            chain.proceed(chain.request()).also { response ->
                if (response.isSuccessful.not()) {
                    crashlytics.recordException(CrashlyticsNetworkErrorException(response.code))
                }
            }
        } catch (error: Exception) {
            // The exception is recorded and then propagates to the caller.
            crashlytics.recordException(error)
            throw error
        }
    }
}
