/*
 * RxJava Consumer that passes every received value to the wrapped Kotlin callback, ignoring what
 * the callback returns.
 */
package app.login.adapters;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class GuestClickConsumer implements Consumer {
    public final Function1 callback;

    public GuestClickConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
