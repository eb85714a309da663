/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; each item is handed to it and the
 * result dropped.
 */
package app.indoor.map;

import kotlin.jvm.functions.Function1;

public final class IndoorMapCallbackConsumer implements io.reactivex.functions.Consumer {
    public final Function1 action;

    public IndoorMapCallbackConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        action.invoke(o);
    }
}
