/*
 * Adapts a Kotlin one-argument function to an RxJava Function that returns its result cast to
 * ArrayList; another result type throws ClassCastException.
 */
package app.data.fenlator;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsMapper implements Function {

    public final Function1 function;

    public ItemsMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
