/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each emitted value reaching accept
 * is passed unchanged to the wrapped function, whose result is ignored.
 */
package app.midaren.rx;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumerSix implements Consumer {

    public final Function1 function;

    public ResultConsumerSix(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
