package stylist.result.mapper;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin mapper (such as ScheduleSessionResponseMapper) to an RxJava Function for a map step.
 */
public final class StateMapper implements Function {
    public final Function1 function;

    public StateMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
