/*
 * Lets a Kotlin Function1 serve as an RxJava Consumer, calling invoke once for each accepted value
 * and dropping what it returns.
 */
package app.norlemex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapperL0F implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        // The null check runs on each call, so a null function fails at the first value.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperL0F(Function1 function) {
        this.function = function;
    }
}
