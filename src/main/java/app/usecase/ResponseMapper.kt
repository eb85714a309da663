package app.usecase

import io.reactivex.functions.Function

// Lets a Kotlin mapper function be used as an RxJava map function.
class ResponseMapper<T : Any, R : Any>(private val mapper: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R = mapper(value)
}
