/*
 * Lets a Kotlin function act as an RxJava Consumer: each accepted item is handed to it and its
 * return value is dropped.
 */
package app.melrobex.booking.confirm;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmStateConsumer implements Consumer {
    public final Function1 function;

    public ConfirmStateConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // The constructor never checks the function, so a null one fails only when the first item
        // arrives.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
