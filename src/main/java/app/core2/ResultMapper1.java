/*
 * Adapts a Kotlin one-argument function to an RxJava Function. Each value is passed to the
 * function, and its result is returned as an RxJava ObservableSource.
 */
package app.core2;

public final class ResultMapper1 implements io.reactivex.functions.Function {
    public final kotlin.jvm.functions.Function1 function;

    public ResultMapper1(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    /**
     * Casts the function's result to io.reactivex.ObservableSource; any other result type throws ClassCastException.
     */
    @Override
    public final Object apply(Object value) {
        kotlin.jvm.functions.Function1 function = this.function;
        // A null wrapped function is rejected here with NullPointerException before any call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (io.reactivex.ObservableSource) function.invoke(value);
    }
}
