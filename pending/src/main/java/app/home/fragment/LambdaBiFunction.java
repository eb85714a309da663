package app.home.fragment;

import l.a.b0.c_2;
import o.t.b.Function2;

/**
 * Forwards both arguments of a, in order, to the two-argument function and returns its result.
 */
public final class LambdaBiFunction implements c_2 {
    public final Function2 function;

    public LambdaBiFunction(Function2 function2) {
        this.function = function2;
    }

    @Override // l.a.b0.c_2
    public final Object a(Object obj, Object obj2) {
        return this.function.invoke(obj, obj2);
    }
}
