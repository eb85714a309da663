/*
 * Wraps a function so it can be passed where an RxJava Consumer is expected; accept calls the
 * function once with each value it is given.
 */
package app.store.detail2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshConsumer implements Consumer<Object> {
    public final Function1 function;

    public RefreshConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
