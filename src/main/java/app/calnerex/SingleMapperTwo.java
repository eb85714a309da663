package app.calnerex;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleMapperTwo implements Function {
    public final Function1 function;

    public SingleMapperTwo(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        // The result is cast to SingleSource, so a non-null result of another type throws
        // ClassCastException.
        return (SingleSource) this.function.invoke(obj);
    }
}
