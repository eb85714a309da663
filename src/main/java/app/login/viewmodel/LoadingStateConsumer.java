/*
 * RxJava Consumer that passes every received value to the wrapped Kotlin callback, ignoring what
 * the callback returns.
 */
package app.login.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LoadingStateConsumer implements Consumer {
    public final Function1 callback;

    public LoadingStateConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
