/*
 * Wraps a Kotlin one-argument function as an RxJava Function whose result is Unit, so a
 * side-effecting lambda can run inside a mapping step.
 */
package app.address.edit;

import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnitFunctionMapper implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A null result passes the cast; any non-Unit value throws ClassCastException.
        return (kotlin.Unit) function1.invoke(obj);
    }

    public UnitFunctionMapper(Function1 function1) {
        this.function = function1;
    }
}
