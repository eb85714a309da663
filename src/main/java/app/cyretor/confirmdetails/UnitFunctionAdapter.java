/*
 * Adapts a Kotlin one-argument function to an RxJava Function used for side effects; the result is
 * cast to Unit, so the function must return Unit.
 */
package app.cyretor.confirmdetails;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitFunctionAdapter implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object t1) {
        return (Unit) this.function.invoke(t1);
    }

    public UnitFunctionAdapter(Function1 function) {
        this.function = function;
    }
}
