/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose apply returns the result cast
 * to ArrayList; other types throw ClassCastException.
 */
package app.home.mapping;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MallItemsMapper implements Function {

    public final Function1 function;

    public MallItemsMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
