package app.fenlator.plate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts Function1 to an RxJava Consumer: accept passes each value straight to invoke.
 */
public final class ConsumerWrapperK1 implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperK1(Function1 function) {
        this.function = function;
    }
}
