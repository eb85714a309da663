package app.payments.handlers.mapping;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;

/**
 * Adapts a Kotlin function to RxJava's Function, and the result is cast to SingleSource, so any other type
 * throws ClassCastException.
 */
public final class MapFunctionConsumer implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object p0) {
        Function1 tmp0 = function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }
    public MapFunctionConsumer(Function1 function) {
        this.function = function;
    }
}
