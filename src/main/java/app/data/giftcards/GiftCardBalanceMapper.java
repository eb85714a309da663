/*
 * Wraps a Kotlin one-argument function as an RxJava Function whose apply returns the function's
 * result cast to GiftCardBalance; a different result type throws ClassCastException.
 */
package app.data.giftcards;

import com.landerel.maf.data.usecases.malls.GiftCardBalance;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GiftCardBalanceMapper implements Function {

    public final Function1 function;

    public GiftCardBalanceMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (GiftCardBalance) function.invoke(p0);
    }
}
