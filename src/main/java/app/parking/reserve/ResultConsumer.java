/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted value is forwarded to
 * it and whatever it returns is ignored.
 */
package app.parking.reserve;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        // An exception is raised if the function is null.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ResultConsumer(Function1 function) {
        this.function = function;
    }
}
