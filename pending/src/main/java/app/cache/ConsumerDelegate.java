package app.cache;

import l.a.b0.Consumer;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Consumer adapter: accept forwards the item to the wrapped Function1 as is.
 */
public final class ConsumerDelegate implements Consumer {

    public final Function1 function;

    public ConsumerDelegate(Function1 function) {
        this.function=function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        Intrinsics.g(function, "$tmp0");
        function.invoke(obj);
    }

}
