/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, passing every emitted value straight
 * through and discarding whatever the function returns.
 */
package app.profile.personaldetails;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectFirstConsumer implements Consumer {
    public final Function1 action;

    public SelectFirstConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.action;
        // Throws before invoking if the stored function is null; the constructor does not check
        // it.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
