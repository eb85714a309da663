/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer for filter streams. Each emitted
 * item goes to the function as it is.
 */
package app.filter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterConsumerB implements Consumer {

    public final Function1 callback;

    public FilterConsumerB(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void accept(Object t) {
        Function1 callback = this.callback;
        // The check runs on each call, not once at construction.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(t);
    }
}
