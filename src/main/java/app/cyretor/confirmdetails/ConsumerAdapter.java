package app.cyretor.confirmdetails;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin one-argument function as an RxJava Consumer that invokes it on each accepted item
 * and ignores what it returns.
 */
public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }

    public ConsumerAdapter(Function1 function) {
        this.function = function;
    }
}
