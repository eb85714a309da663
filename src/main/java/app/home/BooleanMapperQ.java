/*
 * Wraps a Kotlin Function1 as an RxJava mapping Function; apply passes the value to invoke and
 * casts the result to Boolean.
 */
package app.home;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanMapperQ implements Function {
    public final Function1 function;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // A result of another type fails the cast, but null does not.
        return (Boolean) tmp0.invoke(obj);
    }

    public BooleanMapperQ(Function1 function) {
        this.function = function;
    }
}
