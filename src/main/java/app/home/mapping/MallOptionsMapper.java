/*
 * Wraps a Kotlin one-argument function as an RxJava Function; apply casts the function's result to
 * ArrayList and throws ClassCastException for other types.
 */
package app.home.mapping;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MallOptionsMapper implements Function {

    public final Function1 function;

    public MallOptionsMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
