/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer that passes each item through and
 * drops the result.
 */
package app.rx.list;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class CountConsumer implements Consumer {
    public final Function1 action;

    public CountConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        action.invoke(o);
    }
}
