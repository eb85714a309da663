/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, calling invoke once for each accepted value and
 * dropping what it returns.
 */
package app.home;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeConsumerS implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A null function throws on the first call to accept.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public HomeConsumerS(Function1 function) {
        this.function = function;
    }
}
