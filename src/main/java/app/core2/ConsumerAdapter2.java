/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that hands every accepted value to
 * the function and ignores whatever it returns.
 */
package app.core2;

public final class ConsumerAdapter2 implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public ConsumerAdapter2(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        kotlin.jvm.functions.Function1 function = this.function;
        // If the function is null, NullPointerException is raised here, before invoke is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
