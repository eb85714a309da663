/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; each value given to accept is
 * passed straight to the function and its result is ignored.
 */
package app.categories.pager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewCategoriesPagerInvokeConsumer implements Consumer {
    public NewCategoriesPagerInvokeConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        // A null function is not caught at construction, only here when the first value arrives.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public final Function1 function;
}
