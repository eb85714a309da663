/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply returns its result cast to
 * Boolean, so a non-Boolean result throws ClassCastException.
 */
package app.data.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanMapper implements Function {

    public final Function1 function;

    public BooleanMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(p0);
    }
}
