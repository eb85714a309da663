/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each accept forwards the emitted
 * value unchanged to the wrapped function and ignores what it returns.
 */
package app.zenmetor.ui;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingConsumerThree implements Consumer {

    public final Function1 function;

    public ParkingConsumerThree(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
