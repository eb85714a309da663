/*
 * Wraps a Kotlin Function1 as an RxJava Consumer: accept hands each item to the function and
 * ignores whatever it returns.
 */
package app.favorites.preferences;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapterFive implements Consumer {
    public final Function1 function;

    public ConsumerAdapterFive(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
