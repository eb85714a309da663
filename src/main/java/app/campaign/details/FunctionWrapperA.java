package app.campaign.details;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts Function1 to Function, returning invoke's result for the argument.
 */
public final class FunctionWrapperA implements Function {
    public final Function1 function;

    public FunctionWrapperA(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return function.invoke(obj);
    }
}
