/*
 * Adapts a one-argument Kotlin function to RxJava's Consumer: accept passes each value to the
 * function and discards its return value.
 */
package app.home.fragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LambdaConsumer7 implements Consumer {
    public final Function1 function;

    public LambdaConsumer7(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
