package app.store.detail2;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Bridges a Function1 to Consumer; each value is passed on and the return value ignored.
 */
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
