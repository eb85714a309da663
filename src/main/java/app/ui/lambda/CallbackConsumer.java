/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; each accepted value is passed to
 * the function, and a null function throws on first use.
 */
package app.ui.lambda;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackConsumer implements Consumer {
    public final Function1 function;

    public CallbackConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
