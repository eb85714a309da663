/*
 * Flat-maps each throwable through ErrorLogFunction, logging it and emitting ErrorHandler's
 * Observable for it.
 */
package app.core2

import io.reactivex.Observable

class RetryOnErrorFallbackFunction(private val errorHandler: ErrorHandler) : (Observable<Throwable>) -> Observable<Any> {
    override fun invoke(observable: Observable<Throwable>): Observable<Any> {
        return observable.flatMap(ErrorLogFunction(errorHandler))
    }
}
