package app.cart.ui;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Lets a Function1 stand where a Consumer is expected. Each item is passed on unchanged.
 */
public final class CartConsumerR implements Consumer {
    public final Function1 function;

    public CartConsumerR(Function1 function1) {
        this.function = function1;
    }

    @Override // Consumer
    public final void accept(Object it) {
        Function1 function1 = this.function;
        Intrinsics.g(function1, "$tmp0");
        function1.invoke(it);
    }
}
