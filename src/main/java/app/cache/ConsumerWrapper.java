/*
 * Wraps a Kotlin function as an RxJava Consumer, so a subscriber's items are passed one by one to
 * that function.
 */
package app.cache;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapper implements Consumer {

    public final Function1 function;

    public ConsumerWrapper(Function1 function) {
        this.function=function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        // A null function fails this check before any call.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

}
