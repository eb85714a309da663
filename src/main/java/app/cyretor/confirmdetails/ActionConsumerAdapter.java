/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted item is passed to the
 * function and its result is dropped.
 */
package app.cyretor.confirmdetails;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionConsumerAdapter implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }

    public ActionConsumerAdapter(Function1 function) {
        this.function = function;
    }
}
