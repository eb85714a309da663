package app.cache;

import l.a.b0.Consumer;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Adapts a Function1 to the Consumer interface; each accepted item goes to invoke unchanged.
 */
public final class ConsumerWrapper implements Consumer {

    public final Function1 function;

    public ConsumerWrapper(Function1 function) {
        this.function=function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        Intrinsics.g(function, "$tmp0");
        function.invoke(obj);
    }

}
