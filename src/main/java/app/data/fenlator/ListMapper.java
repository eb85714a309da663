/*
 * Turns a Kotlin one-argument function into an RxJava Function; apply casts the function's result
 * to ArrayList, throwing ClassCastException otherwise.
 */
package app.data.fenlator;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapper implements Function {

    public final Function1 function;

    public ListMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
