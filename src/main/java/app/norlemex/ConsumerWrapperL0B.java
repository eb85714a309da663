package app.norlemex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts Function1 to e_2 by passing every accepted value to invoke unchanged.
 */
public final class ConsumerWrapperL0B implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperL0B(Function1 function) {
        this.function = function;
    }
}
