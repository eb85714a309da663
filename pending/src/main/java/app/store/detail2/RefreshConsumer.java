package app.store.detail2;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Function1 adapted to Consumer; each incoming value is handed over and the return ignored.
 */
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
