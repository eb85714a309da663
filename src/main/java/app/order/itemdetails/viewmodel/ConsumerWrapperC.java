/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer: each accepted item is forwarded
 * to it unchanged.
 */
package app.order.itemdetails.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperC implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // Fails fast when the wrapped function is null; the function's return value is ignored.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public ConsumerWrapperC(Function1 function1) {
        this.function = function1;
    }
}
