package app.home.fragment;

import l.a.b0.Consumer;
import o.t.b.Function1;

/**
 * Adapts a one-argument function to Consumer, discarding the function's result.
 */
public final class LambdaConsumer2 implements Consumer {
    public final Function1 function;

    public LambdaConsumer2(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
