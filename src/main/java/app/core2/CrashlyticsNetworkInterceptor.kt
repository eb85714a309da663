/*
 * Records failed network calls to Crashlytics without changing what the caller receives. Non-2xx
 * responses are recorded as an exception carrying the status code and still returned. Exceptions
 * raised while proceeding are recorded and rethrown.
 */
package app.core2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.landerel.maf.common.utilities.CrashlyticsNetworkErrorException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports network errors to Crashlytics.
 */
class CrashlyticsNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

        return try {
            val originalResponse = chain.proceed(chain.request())

            // isSuccessful covers codes 200 to 299. For example, a 404 or a 500 is recorded, yet
            // the response is still passed back.
            if (!originalResponse.isSuccessful) {
                firebaseCrashlytics.recordException(CrashlyticsNetworkErrorException(originalResponse.code))
            }

            originalResponse
        } catch (e: Exception) {
            // The exception is recorded and then propagates to the caller.
            firebaseCrashlytics.recordException(e)
            throw e
        }
    }
}
