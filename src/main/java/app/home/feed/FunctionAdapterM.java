/*
 * Wraps a Kotlin one-argument function as an RxJava Function: apply returns the function's result
 * cast to ObservableSource, so a result of any other type throws ClassCastException; a null
 * function throws too.
 */
package app.home.feed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapterM implements Function {
    @Override
    public final Object apply(Object obj) {
        Function1 tmp0 = function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ObservableSource) tmp0.invoke(obj);
    }

    public FunctionAdapterM(Function1 function) {
        this.function = function;
    }

    public final Function1 function;
}
