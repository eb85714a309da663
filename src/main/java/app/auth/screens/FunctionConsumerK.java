/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, so each received item is passed to
 * that function.
 */
package app.auth.screens;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumerK implements Consumer {
    public final Function1 function;

    public FunctionConsumerK(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function = this.function;
        // Throws if the function is null; the function's return value is discarded.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
