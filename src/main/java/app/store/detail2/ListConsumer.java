/*
 * Exposes a function as an RxJava Consumer, so every value accepted is passed to that function as
 * is, with no filtering or storage.
 */
package app.store.detail2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListConsumer implements Consumer<Object> {
    public final Function1 function;

    public ListConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
