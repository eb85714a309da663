/*
 * Wraps a Kotlin function as an RxJava Consumer. The primary-card listener passes it as the value
 * callback, so each card update result goes to the result handler after a non-null check.
 */
package app.cards.editcard;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCardResultConsumer implements Consumer {
    public final Function1 function;

    public UpdateCardResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // Consumer
    public final void accept(Object it) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(it);
    }
}
