package app.payments.handlers.mapping;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import l.a.r_2;

/**
 * Adapts a Kotlin function to RxJava's Function, and the result is cast to r_2, so any other type
 * throws ClassCastException.
 */
public final class MapFunctionConsumer implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object p0) {
        Function1 tmp0 = function;
        Intrinsics.g(tmp0, "$tmp0");
        return (r_2) tmp0.invoke(p0);
    }
    public MapFunctionConsumer(Function1 function) {
        this.function = function;
    }
}
