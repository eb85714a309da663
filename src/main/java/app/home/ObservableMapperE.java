package app.home;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each value to a SingleSource returned by invoke; any other result type fails the cast.
 */
public final class ObservableMapperE implements Function {
    public final Function1 function;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(obj);
    }

    public ObservableMapperE(Function1 function) {
        this.function = function;
    }
}
