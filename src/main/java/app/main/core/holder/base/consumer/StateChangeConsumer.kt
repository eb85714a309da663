package app.main.core.holder.base.consumer

import io.reactivex.functions.Consumer

/**
 * Rx Consumer that passes each value to the wrapped function.
 */
class StateChangeConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
