/*
 * Adapts a Kotlin one-argument function to a raw-typed RxJava Consumer, forwarding each value and
 * ignoring the function's result.
 */
package app.indoor.map;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumerTwo implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }

    public FunctionConsumerTwo(Function1 function) {
        this.function = function;
    }
}
