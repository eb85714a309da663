/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each value given to accept goes
 * straight to the stored callback, and its result is ignored.
 */
package app.auth.presentation.forgetpassword;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ForgetPasswordConsumerC implements Consumer {
    public final Function1 callback;

    public ForgetPasswordConsumerC(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
