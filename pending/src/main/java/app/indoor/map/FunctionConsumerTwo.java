package app.indoor.map;

import l.a.b0.e_2;
import o.t.b.l_2;

/**
 * Same adapter as FunctionConsumer: the function's return value is ignored.
 */
public final class FunctionConsumerTwo implements e_2 {
    public final l_2 function;

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }

    public FunctionConsumerTwo(l_2 function) {
        this.function = function;
    }
}
