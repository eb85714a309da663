/*
 * Lets a Kotlin Function1 act as an RxJava Consumer; every accepted value goes straight to invoke
 * and its result is discarded.
 */
package app.fenlator.plate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperK3 implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A wrapper built with null fails only when the first value arrives.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperK3(Function1 function) {
        this.function = function;
    }
}
