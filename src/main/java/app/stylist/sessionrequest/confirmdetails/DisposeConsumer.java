/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; in the booking flow it carries the
 * schedule error handler as the onError callback.
 */
package app.stylist.sessionrequest.confirmdetails;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeConsumer implements Consumer {

    public final Function1 function;

    public DisposeConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
