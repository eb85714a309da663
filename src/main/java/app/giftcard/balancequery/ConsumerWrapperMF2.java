package app.giftcard.balancequery;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts Function1 to an RxJava Consumer, calling invoke once per accepted value.
 */
public final class ConsumerWrapperMF2 implements Consumer {
    public final Function1 function;

    @Override 
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperMF2(Function1 function) {
        this.function = function;
    }
}
