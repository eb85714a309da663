/*
 * Adapts a Kotlin function to an RxJava Function, returning its result cast to Boolean; a
 * non-Boolean result throws ClassCastException, while null passes through the cast.
 */
package app.checkout.ui;

import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuestInformationBooleanMapper implements Function
{
    public GuestInformationBooleanMapper(Function1 function)
    {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value)
    {
        Function1 function = this.function;
        // A null function is only caught here, when the first value is mapped.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(value);
    }

    public final Function1 function;

    
}
