package app.calnerex;

import l.a.b0.Function;
import l.a.r_2;

import o.t.b.Function1;
import o.t.c.Intrinsics;

public final class SingleMapper implements Function {
    public final Function1 function;

    public SingleMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Function
    public final Object apply(Object obj) {
        Intrinsics.g(this.function, "$tmp0");
        // The result is cast to r_2, so a non-null result of another type throws
        // ClassCastException.
        return (r_2) this.function.invoke(obj);
    }
}
