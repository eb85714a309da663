/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, passing each received value to it.
 */
package app.rx.vehicles;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerFifteen implements Consumer {
    public final Function1 function;

    public ConsumerFifteen(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Throws here if the stored function is null; the function's result is discarded.
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
