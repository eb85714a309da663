package app.checkout.ui;

import l.a.b0.Consumer;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Consumer that forwards every received value to the wrapped function and ignores its result.
 */
public final class CheckoutAddressConsumer implements Consumer
{
    public CheckoutAddressConsumer(Function1 function)
    {
        this.function = function;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object value)
    {
        Function1 function = this.function;
        Intrinsics.g(function, "$tmp0");
        function.invoke(value);
    }

    public final Function1 function;

    
}
