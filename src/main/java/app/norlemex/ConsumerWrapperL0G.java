/*
 * Adapts a Kotlin Function1 to an RxJava Consumer; accept forwards every value unchanged to invoke
 * and discards its result.
 */
package app.norlemex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperL0G implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A wrapper built with null throws here when the first value is accepted.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperL0G(Function1 function) {
        this.function = function;
    }
}
