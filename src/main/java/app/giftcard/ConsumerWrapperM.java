/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each value unchanged to invoke
 * and ignores its result.
 */
package app.giftcard;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperM implements Consumer {
    public final Function1 function;

    @Override 
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // A wrapper built with a null function throws on first use.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperM(Function1 function) {
        this.function = function;
    }
}
