/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, passing each accepted value unchanged to invoke
 * and ignoring what it returns.
 */
package app.home;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeConsumerW implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A null function fails here on first use.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public HomeConsumerW(Function1 function) {
        this.function = function;
    }
}
