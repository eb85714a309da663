/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept hands each value unchanged to invoke and
 * ignores what it returns.
 */
package app.rx.callbacks;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperM0 implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A null function throws here at the first accepted value, not when the wrapper is
        // constructed.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperM0(Function1 function) {
        this.function = function;
    }
}
