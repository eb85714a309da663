package app.indoor.map;

import l.a.b0.e_2;
import o.t.b.l_2;

/**
 * Adapts a one-argument function to e_2, discarding its result.
 */
public final class FunctionConsumer implements e_2 {
    public final l_2 function;

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }

    public FunctionConsumer(l_2 function) {
        this.function = function;
    }
}
