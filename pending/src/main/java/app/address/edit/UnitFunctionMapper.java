package app.address.edit;

import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import l.a.b0.f_2;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Adapts a Function1 to f_2. The result is cast to o.m_2, and any other type fails with
 * ClassCastException.
 */
public final class UnitFunctionMapper implements f_2 {
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        int i = AddEditAddressFragment.DEFAULT_INDEX;
        Intrinsics.g(function1, "$tmp0");
        return (o.m_2) function1.invoke(obj);
    }

    public UnitFunctionMapper(Function1 function1) {
        this.function = function1;
    }
}
