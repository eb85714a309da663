/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; each accepted item goes to that
 * function and its result is dropped.
 */
package app.cache;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerDelegate implements Consumer {

    public final Function1 function;

    public ConsumerDelegate(Function1 function) {
        this.function=function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        // Throws here if built with a null function.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

}
