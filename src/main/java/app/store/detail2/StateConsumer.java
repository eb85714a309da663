/*
 * Adapts a function object to RxJava's Consumer, so each emitted value is handed directly to the
 * function without any change.
 */
package app.store.detail2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateConsumer implements Consumer<Object> {
    public final Function1 function;

    public StateConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
