package app.address.edit;

import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import l.a.b0.f_2;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Adapts a Function1 to f_2. A non-Boolean result fails with ClassCastException in apply.
 */
public final class BooleanFunctionMapper implements f_2 {
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        int i = AddEditAddressFragment.DEFAULT_INDEX;
        Intrinsics.g(function1, "$tmp0");
        return (Boolean) function1.invoke(obj);
    }

    public BooleanFunctionMapper(Function1 function1) {
        this.function = function1;
    }
}
