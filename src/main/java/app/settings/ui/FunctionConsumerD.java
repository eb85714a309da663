package app.settings.ui;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function as an RxJava Consumer, invoking it once per accepted item.
 */
public final class FunctionConsumerD implements Consumer {
    public final Function1 function;

    public FunctionConsumerD(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
