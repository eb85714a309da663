/*
 * RxJava Consumer that passes every received value to the wrapped Kotlin callback, ignoring what
 * the callback returns.
 */
package app.login.adapters;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LoginClickConsumer implements Consumer {
    public final Function1 callback;

    public LoginClickConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
