/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each value passed to accept goes
 * straight to that function, and its return value is dropped.
 */
package app.wishlist.ui;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumerI implements Consumer {
    public final Function1 function;

    public ActionConsumerI(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
