/*
 * Flat-maps each throwable in a Flowable through ErrorResumeFunction, which logs it and
 * substitutes ErrorHandler's result.
 */
package app.core2

import io.reactivex.Flowable

class FlatMapFunction(private val errorHandler: ErrorHandler) : (Flowable<Throwable>) -> Flowable<Any> {
    override fun invoke(flowable: Flowable<Throwable>): Flowable<Any> {
        return flowable.flatMap(ErrorResumeFunction(errorHandler))
    }
}
