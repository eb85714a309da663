/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose result is cast to Boolean, so
 * any other return type throws ClassCastException.
 */
package app.cyretor.confirmdetails;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class BooleanFunctionAdapter implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        return (Boolean) this.function.invoke(t);
    }

    public BooleanFunctionAdapter(Function1 function) {
        this.function = function;
    }
}
