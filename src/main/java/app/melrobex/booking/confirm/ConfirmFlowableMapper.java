package app.melrobex.booking.confirm;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Flowable;

/**
 * Adapts a Kotlin function to an RxJava Function. The result is cast to Flowable, and any other type
 * throws ClassCastException.
 */
public final class ConfirmFlowableMapper implements Function {
    public final Function1 function;

    public ConfirmFlowableMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Flowable) function1.invoke(obj);
    }
}
