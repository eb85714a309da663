package app.parking.reserve;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to an RxJava Consumer so it can be passed to subscribe.
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The value is forwarded unchanged.
        function.invoke(value);
    }

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
