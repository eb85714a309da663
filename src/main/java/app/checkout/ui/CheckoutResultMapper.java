package app.checkout.ui;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function adapter that returns the wrapped function's result cast to an ObservableSource. Any other result
 * type throws ClassCastException.
 */
public final class CheckoutResultMapper implements Function
{
    public CheckoutResultMapper(Function1 function)
    {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value)
    {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (io.reactivex.ObservableSource) function.invoke(value);
    }

    public final Function1 function;

    
}
