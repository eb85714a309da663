package app.rx.mapping;

import l.a.b0.Function;
import l.a.y;

import o.t.b.Function1;
import o.t.c.Intrinsics;

public final class FunctionMapper implements Function {
    public final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Function
    public final Object apply(Object obj) {
        Intrinsics.g(this.function, "$tmp0");
        // The result is cast to y, so a non-null result of another type throws ClassCastException.
        return (y) this.function.invoke(obj);
    }
}
