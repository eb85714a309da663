/*
 * Adapts a Kotlin one-argument function to an RxJava mapping Function, returning the function's
 * result for each input unchanged.
 */
package app.indoor.map;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionMapper implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }

    public FunctionMapper(Function1 function) {
        this.function = function;
    }
}
