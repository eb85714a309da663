/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each emitted value is passed to
 * it and the function's return value is dropped.
 */
package app.stylist.sessionrequest;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionConsumer implements Consumer {

    public final Function1 function;

    public SessionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
