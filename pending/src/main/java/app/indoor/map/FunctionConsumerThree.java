package app.indoor.map;

import l.a.b0.e_2;
import o.t.b.l_2;

/**
 * Wraps a function as an e_2 consumer, and any result is dropped.
 */
public final class FunctionConsumerThree implements e_2 {
    public final l_2 function;

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }

    public FunctionConsumerThree(l_2 function) {
        this.function = function;
    }
}
