package app.indoor.map;

import l.a.b0.g_2;
import o.t.b.l_2;

public final class FunctionPredicate implements g_2 {
    public final l_2 function;

    @Override
    public final boolean test(Object obj) {
        // The function must return a non-null Boolean, because null would throw on unboxing.
        return (Boolean) this.function.invoke(obj);
    }

    public FunctionPredicate(l_2 function) {
        this.function = function;
    }
}
