/*
 * RxJava Consumer that hands each emitted value unchanged to a wrapped Kotlin function and
 * discards what the function returns.
 */
package app.map.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SelectStoreConsumer implements Consumer {
    public final Function1 function;

    public SelectStoreConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}
