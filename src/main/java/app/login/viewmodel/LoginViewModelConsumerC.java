/*
 * RxJava Consumer that forwards each received value unchanged to the wrapped Kotlin callback and
 * discards its return value.
 */
package app.login.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LoginViewModelConsumerC implements Consumer {
    public final Function1 callback;

    public LoginViewModelConsumerC(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
