/*
 * Turns a Kotlin Function1 into an RxJava mapping Function that returns invoke's result as an
 * ArrayList.
 */
package app.home;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayListMapperI implements Function {
    public final Function1 function;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // A result of any other type fails the cast with ClassCastException, but a null result
        // passes through.
        return (ArrayList) tmp0.invoke(obj);
    }

    public ArrayListMapperI(Function1 function) {
        this.function = function;
    }
}
