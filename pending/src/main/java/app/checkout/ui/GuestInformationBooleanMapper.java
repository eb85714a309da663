package app.checkout.ui;

import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment;

import l.a.b0.Function;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Function adapter that returns the wrapped function's result as a Boolean. A result of any other
 * type throws ClassCastException.
 */
public final class GuestInformationBooleanMapper implements Function
{
    public GuestInformationBooleanMapper(Function1 function)
    {
        this.function = function;
    }

    @Override // l.a.b0.Function
    public final Object apply(Object value)
    {
        Function1 function = this.function;
        int defaultInt = GuestInformationFragment.DEFAULT_INT;
        Intrinsics.g(function, "$tmp0");
        return (Boolean) function.invoke(value);
    }

    public final Function1 function;

    
}
