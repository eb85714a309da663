/*
 * Lets a function object serve as an RxJava Consumer; accept forwards every value it receives to
 * the function and adds no behavior of its own.
 */
package app.store.detail2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventConsumer implements Consumer<Object> {
    public final Function1 function;

    public EventConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
