/*
 * Error callback for the token refetch in ParkingSummaryLoader; it only logs the failure at debug
 * level and leaves AppState.currentKey unchanged.
 */
package app.data.parking.consumers

import timber.log.Timber

class RetryCredentialsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d("retry getAPIGeeCredentials error: $error")
    }

    companion object {
        val instance = RetryCredentialsErrorLogger()
    }
}
