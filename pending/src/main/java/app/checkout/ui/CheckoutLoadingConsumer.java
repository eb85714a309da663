package app.checkout.ui;

import l.a.b0.Consumer;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Consumer that passes each value to the wrapped function and discards the function's return
 * value.
 */
public final class CheckoutLoadingConsumer implements Consumer
{
    public CheckoutLoadingConsumer(Function1 function)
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
