/*
 * RxJava Consumer that forwards each received value to the wrapped Kotlin callback and discards
 * the callback's return value.
 */
package app.login.adapters;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ForgotPasswordClickConsumer implements Consumer {
    public final Function1 callback;

    public ForgotPasswordClickConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
