package app.campaign.details;

import l.a.b0.f_2;

import o.t.b.l_2;

/**
 * Adapts l_2 to f_2, returning invoke's result for the argument.
 */
public final class FunctionWrapperA implements f_2 {
    public final l_2 function;

    public FunctionWrapperA(l_2 function) {
        this.function = function;
    }

    @Override // l.a.b0.f_2
    public final Object apply(Object obj) {
        return function.invoke(obj);
    }
}
