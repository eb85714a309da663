/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept forwards each item to it and
 * ignores whatever it returns.
 */
package app.data.fenlator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {

    public final Function1 function;

    public ActionConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
