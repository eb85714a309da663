/*
 * Wraps a Kotlin one-argument function as an RxJava Function. apply passes each value to that
 * function and returns its result as a reactive-streams Publisher.
 */
package app.core2;

public final class ObservableMapper1 implements io.reactivex.functions.Function {
    public final kotlin.jvm.functions.Function1 function;

    public ObservableMapper1(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    /**
     * Casts the function's result to org.reactivestreams.Publisher; any other result type throws ClassCastException.
     */
    @Override
    public final Object apply(Object value) {
        kotlin.jvm.functions.Function1 function = this.function;
        // A null wrapped function fails here with NullPointerException, before it is invoked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (org.reactivestreams.Publisher) function.invoke(value);
    }
}
