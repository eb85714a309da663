/*
 * Adapts a Kotlin Function1 to an RxJava mapping Function that returns invoke's result cast to
 * Boolean.
 */
package app.home;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanMapperD implements Function {
    public final Function1 function;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // Any non-Boolean result throws ClassCastException here, while null passes the cast.
        return (Boolean) tmp0.invoke(obj);
    }

    public BooleanMapperD(Function1 function) {
        this.function = function;
    }
}
