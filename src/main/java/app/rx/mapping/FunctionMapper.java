/*
 * Wraps a Kotlin one-argument function as an RxJava Function whose apply returns that function's
 * result typed as a SingleSource.
 */
package app.rx.mapping;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionMapper implements Function {
    public final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        // The cast throws ClassCastException if the result is not a SingleSource; a null result
        // passes through.
        return (SingleSource) this.function.invoke(obj);
    }
}
