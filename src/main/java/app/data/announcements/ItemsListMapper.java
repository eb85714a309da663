/*
 * Turns a Kotlin one-argument function into an RxJava Function; apply calls it and casts the
 * result to ArrayList, throwing ClassCastException for any other type.
 */
package app.data.announcements;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsListMapper implements Function {

    public final Function1 function;

    public ItemsListMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
