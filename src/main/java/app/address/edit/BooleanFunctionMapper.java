/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface, so each apply call runs
 * the wrapped function on its input.
 */
package app.address.edit;

import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanFunctionMapper implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The cast throws ClassCastException if the wrapped function returns a non-Boolean; a null
        // result passes through.
        return (Boolean) function1.invoke(obj);
    }

    public BooleanFunctionMapper(Function1 function1) {
        this.function = function1;
    }
}
