/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accept passes the emitted
 * value to block and discards the result.
 */
package app.store.detail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LambdaConsumerR<T> implements Consumer<T> {
    public final Function1 block;

    public LambdaConsumerR(Function1 function1) {
        this.block = function1;
    }

    @Override
    public final void accept(T t) {
        Function1 function1 = this.block;
        function1.invoke(t);
    }
}
