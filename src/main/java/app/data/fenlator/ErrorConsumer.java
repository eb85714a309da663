/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; accept forwards each received value
 * to it and discards the return value.
 */
package app.data.fenlator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer {

    public final Function1 function;

    public ErrorConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        // The null check runs on every accept rather than in the constructor, so a null function
        // is stored silently and fails here.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
