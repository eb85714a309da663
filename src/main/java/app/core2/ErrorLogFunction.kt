/*
 * Same as ErrorHandlerFunction: logs with Timber, then returns ErrorHandler's Observable.
 */
package app.core2

import io.reactivex.Observable
import timber.log.Timber

class ErrorLogFunction(private val errorHandler: ErrorHandler) : (Throwable) -> Observable<out Any> {
    override fun invoke(throwable: Throwable): Observable<out Any> {
        Timber.e(throwable)
        return errorHandler.handleError(throwable)
    }
}
