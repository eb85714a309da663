/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept forwards each received value
 * to the stored callback and ignores its result.
 */
package app.auth.presentation.forgetpassword;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ResetButtonStateConsumer implements Consumer {
    public final Function1 callback;

    public ResetButtonStateConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
