/*
 * Wraps a Kotlin one-argument function as an RxJava Function; apply returns its result cast to
 * ArrayList, throwing ClassCastException for other types.
 */
package app.data.store;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayListMapper implements Function {

    public final Function1 function;

    public ArrayListMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
