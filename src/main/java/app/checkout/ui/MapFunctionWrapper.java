/*
 * Uses a Kotlin one-argument function as an RxJava mapping Function. Each upstream value is turned
 * into whatever the function returns, cast to Unit.
 */
package app.checkout.ui;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapFunctionWrapper implements Function {

    public final Function1 mapper;

    public MapFunctionWrapper(Function1 function) {
        this.mapper = function;
    }

    @Override
    public final Object apply(Object value) {
        Function1 mapper = this.mapper;
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        // Because of the cast, the mapper's result must be Unit or null. Any other type throws
        // ClassCastException.
        return (kotlin.Unit) mapper.invoke(value);
    }
}
