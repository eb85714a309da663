/*
 * Lets a Kotlin Function1 serve as an RxJava Consumer; each accepted value is passed to invoke and
 * the returned value is dropped.
 */
package app.giftcard.balancequery;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperMF1 implements Consumer {
    public final Function1 function;

    @Override 
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A null function is reported only when a value arrives.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperMF1(Function1 function) {
        this.function = function;
    }
}
