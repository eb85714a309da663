/*
 * Wraps a one-argument function as an RxJava Consumer; each value it accepts goes straight to that
 * function, and nothing is returned or stored.
 */
package app.store.detail2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer<Object> {
    public final Function1 function;

    public ErrorConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
