/*
 * Logs a failed Apigee token refresh through Timber at debug level.
 */
package app.data.fenlator

import timber.log.Timber

object AuthErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.d("retry getAPIGeeCredentials error: $e")
    }

}
