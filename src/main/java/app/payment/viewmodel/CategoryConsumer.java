/*
 * Lets an RxJava stream hand each emitted item to a stored Kotlin function, discarding whatever
 * that function returns.
 */
package app.payment.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryConsumer implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object p0) {
        Function1 tmp0 = this.function;
        // Fails fast if the function was null when constructed.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
    public CategoryConsumer(Function1 function) {
        this.function = function;
    }
}
