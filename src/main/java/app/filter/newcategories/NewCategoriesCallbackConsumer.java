/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; accept forwards each value to the
 * function and discards its result.
 */
package app.filter.newcategories;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewCategoriesCallbackConsumer implements Consumer {
    public NewCategoriesCallbackConsumer(Function1 function) {
        this.function = function;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        // A null function passes the constructor and only throws here, on the first value.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public final Function1 function;
}
