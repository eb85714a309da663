package app.rx.handlers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges Function1 to Consumer; the result of invoke is dropped by accept.
 */
public final class ConsumerWrapperK0 implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperK0(Function1 function) {
        this.function = function;
    }
}
