/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply invokes it and returns the
 * result cast to ArrayList, or throws ClassCastException.
 */
package app.data.giftcards;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceListMapper implements Function {

    public final Function1 function;

    public BalanceListMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ArrayList) function.invoke(p0);
    }
}
