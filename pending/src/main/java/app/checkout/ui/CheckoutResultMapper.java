package app.checkout.ui;

import l.a.b0.Function;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Function adapter that returns the wrapped function's result cast to l.a.r_2. Any other result
 * type throws ClassCastException.
 */
public final class CheckoutResultMapper implements Function
{
    public CheckoutResultMapper(Function1 function)
    {
        this.function = function;
    }

    @Override // l.a.b0.Function
    public final Object apply(Object value)
    {
        Function1 function = this.function;
        Intrinsics.g(function, "$tmp0");
        return (l.a.r_2) function.invoke(value);
    }

    public final Function1 function;

    
}
