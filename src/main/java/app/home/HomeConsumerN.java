/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept hands each value unchanged to invoke and
 * drops the returned value.
 */
package app.home;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeConsumerN implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A null function throws here when the first value arrives.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public HomeConsumerN(Function1 function) {
        this.function = function;
    }
}
