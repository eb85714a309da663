/*
 * Wraps a Kotlin function as an RxJava Consumer; accept passes each received value straight to it
 * and drops the result.
 */
package app.cards.list;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountHolderErrorConsumer implements Consumer {
    public final Function1 function;

    public AccountHolderErrorConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // The null check runs on every call, so a null function fails at the first value rather
        // than at construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
