package app.home

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Only logs the error; nothing else happens.
 */
object LogThrowableAction : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
