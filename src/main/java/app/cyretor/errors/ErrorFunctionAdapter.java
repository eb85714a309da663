/*
 * Adapts a Kotlin one-argument function to an RxJava Function, and the result is cast to Unit, so
 * any other return type throws ClassCastException.
 */
package app.cyretor.errors;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorFunctionAdapter implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        return (Unit) this.function.invoke(t);
    }

    public ErrorFunctionAdapter(Function1 function) {
        this.function = function;
    }
}
