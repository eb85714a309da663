/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose apply returns the function's
 * result cast to kotlin.Unit, throwing ClassCastException otherwise.
 */
package app.location.store;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {

    public final Function1 function;

    public ResultMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (kotlin.Unit) function.invoke(p0);
    }
}
