/*
 * Turns a Kotlin one-argument function into an RxJava Function; apply invokes it and casts the
 * result to ArrayList, else ClassCastException.
 */
package app.home.mapping;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MallListMapper implements Function {

    public final Function1 function;

    public MallListMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
