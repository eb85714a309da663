/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept hands each value unchanged to invoke and
 * drops whatever invoke returns.
 */
package app.fenlator.plate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperK2 implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A null function throws here, at the first accepted value, not at construction.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperK2(Function1 function) {
        this.function = function;
    }
}
