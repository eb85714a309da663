package app.parking.reserve;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Function1 as an RxJava Consumer; each emitted value is passed straight through.
 */
public final class DataConsumer implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public DataConsumer(Function1 function) {
        this.function = function;
    }
}
