/*
 * Wraps a Kotlin Function1 as an RxJava Consumer; accept forwards each value to invoke unchanged
 * and ignores the result.
 */
package app.home;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeConsumerD implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A wrapper built with null throws on first use.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public HomeConsumerD(Function1 function) {
        this.function = function;
    }
}
