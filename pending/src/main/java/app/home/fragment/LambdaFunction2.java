package app.home.fragment;

import l.a.b0.Function;
import o.t.b.Function1;

/**
 * Adapts a one-argument function to Function, returning its result unchanged.
 */
public final class LambdaFunction2 implements Function {
    public final Function1 function;

    public LambdaFunction2(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
