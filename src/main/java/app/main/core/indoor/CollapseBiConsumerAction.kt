package app.main.core.indoor

import io.reactivex.functions.BiConsumer

/**
 * Passes the collapse animation's result (value, error) on to the given handler, whose result is dropped.
 */
class CollapseBiConsumerAction(private val action: (Boolean?, Throwable?) -> Unit) : BiConsumer<Boolean?, Throwable?> {
    override fun accept(t1: Boolean?, t2: Throwable?) = action(t1, t2)
}
