package app.categories.pager;

import l.a.b0.Consumer;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Consumer that hands each value to the wrapped function. Whatever the function returns is
 * dropped.
 */
public final class NewCategoriesPagerCallbackConsumer implements Consumer {
    public NewCategoriesPagerCallbackConsumer(Function1 function) {
        this.function = function;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.g(function, "$tmp0");
        function.invoke(value);
    }

    public final Function1 function;
}
