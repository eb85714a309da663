/*
 * Logs a throwable with Timber and turns ErrorHandler's Observable into a Flowable. Under
 * backpressure, it keeps only the latest item.
 */
package app.core2

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import timber.log.Timber

class ErrorResumeFunction(private val errorHandler: ErrorHandler) : (Throwable) -> Flowable<out Any> {
    override fun invoke(throwable: Throwable): Flowable<out Any> {
        Timber.e(throwable)
        return errorHandler.handleError(throwable).toFlowable(BackpressureStrategy.LATEST)
    }
}
