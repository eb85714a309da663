/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that passes each received value to
 * it.
 */
package app.calnerex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerSeventeen implements Consumer {
    public final Function1 function;

    public ConsumerSeventeen(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object obj) {
        // Throws here if the function is null; the function's result is discarded.
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
