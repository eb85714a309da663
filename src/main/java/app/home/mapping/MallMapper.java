/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply returns the function's result
 * cast to Mall, so any other type throws ClassCastException.
 */
package app.home.mapping;

import com.landerel.maf.data.usecases.malls.Mall;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MallMapper implements Function {

    public final Function1 function;

    public MallMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Mall) function.invoke(p0);
    }
}
