/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, forwarding each accepted value and
 * discarding the function's result.
 */
package app.indoor.map;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer<Object> {
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
