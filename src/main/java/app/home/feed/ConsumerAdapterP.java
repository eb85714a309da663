/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer: accept hands each item to the stored
 * function and ignores its return value, throwing if the function is null.
 */
package app.home.feed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapterP implements Consumer {
    @Override
    public final void accept(Object obj) {
        Function1 tmp0 = function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerAdapterP(Function1 function) {
        this.function = function;
    }

    public final Function1 function;
}
