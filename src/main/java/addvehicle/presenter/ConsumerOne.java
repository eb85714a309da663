/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, passing each received value to it.
 */
package addvehicle.presenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerOne implements Consumer {
    public final Function1 function;

    public ConsumerOne(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Throws here if the stored function is null; the function's result is discarded.
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(value);
    }
}
