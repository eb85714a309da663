/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; in the booking flow it feeds every
 * emitted UI state to the success tracker and drops the return value.
 */
package app.stylist.sessionrequest.confirmdetails;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements Consumer {
    public final Function1 function;

    public ResultConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
