/*
 * Turns a one-argument function into an RxJava Consumer, invoking it once for every value accepted
 * and keeping nothing apart from the function itself.
 */
package app.store.detail2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionConsumer implements Consumer<Object> {
    public final Function1 function;

    public SelectionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
