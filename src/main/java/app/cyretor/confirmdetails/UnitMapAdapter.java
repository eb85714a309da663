/*
 * Wraps a Kotlin function as an RxJava map step. The submit listener uses it to pass a schedule
 * result to ScheduleSuccessHandler, whose result is cast to Unit.
 */
package app.cyretor.confirmdetails;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitMapAdapter implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        return (Unit) this.function.invoke(t);
    }

    public UnitMapAdapter(Function1 function) {
        this.function = function;
    }
}
