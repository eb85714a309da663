package app.store.detail2;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Lets a Function1 be passed where a Consumer is expected; values pass through unchanged.
 */
public final class ValueConsumer implements Consumer<Object> {
    public final Function1 function;

    public ValueConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
