/*
 * Flat-maps each throwable through ErrorHandlerFunction, logging it and emitting ErrorHandler's
 * result.
 */
package app.core2

import io.reactivex.Observable

class RetryOnErrorFunction(private val errorHandler: ErrorHandler) : (Observable<Throwable>) -> Observable<Any> {
    override fun invoke(observable: Observable<Throwable>): Observable<Any> {
        return observable.flatMap(ErrorHandlerFunction(errorHandler))
    }
}
