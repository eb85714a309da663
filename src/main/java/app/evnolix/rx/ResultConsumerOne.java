/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each accept forwards the emitted
 * value unchanged to the wrapped function and ignores what it returns.
 */
package app.evnolix.rx;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumerOne implements Consumer {

    public final Function1 function;

    public ResultConsumerOne(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
