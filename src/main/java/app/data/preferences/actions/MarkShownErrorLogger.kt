/*
 * Logs an error from marking preferences as shown, at debug level.
 */
package app.data.preferences.actions

import timber.log.Timber

object MarkShownErrorLogger : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Timber.d("markPreferencesAsShown error: $error")
    }
}
