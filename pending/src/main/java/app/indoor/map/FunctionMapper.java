package app.indoor.map;

import l.a.b0.f_2;
import o.t.b.l_2;

/**
 * Adapts a one-argument function to f_2, returning its result unchanged.
 */
public final class FunctionMapper implements f_2 {
    public final l_2 function;

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }

    public FunctionMapper(l_2 function) {
        this.function = function;
    }
}
