/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted value is passed
 * unchanged to the stored callback, whose return value is discarded.
 */
package app.auth.presentation.forgetpassword;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ForgetPasswordConsumerE implements Consumer {
    public final Function1 callback;

    public ForgetPasswordConsumerE(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
