/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept forwards every received
 * value to the stored callback and drops the callback's return value.
 */
package app.auth.presentation.forgetpassword;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ForgetPasswordConsumerD implements Consumer {
    public final Function1 callback;

    public ForgetPasswordConsumerD(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
