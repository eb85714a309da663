/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; accept passes each value to the
 * function and ignores what it returns.
 */
package app.checkout.ui;

import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuestInformationConsumer implements Consumer
{
    public GuestInformationConsumer(Function1 function)
    {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value)
    {
        Function1 function = this.function;
        // The constructor takes null without complaint, so a null function only fails here, on the
        // first value.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public final Function1 function;

    
}
