package app.data.fenlator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept hands each value to it, and
 * the function's return value is thrown away.
 */
public final class ValueConsumer implements Consumer {

    public final Function1 function;

    public ValueConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
