/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each value unchanged to invoke
 * and throws away the result.
 */
package app.norlemex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperL0C implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A null function throws here when the first value arrives, not at construction.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperL0C(Function1 function) {
        this.function = function;
    }
}
