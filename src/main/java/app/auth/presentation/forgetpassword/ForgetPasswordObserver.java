/*
 * Adapts a Kotlin one-argument function to an AndroidX lifecycle Observer: onChanged passes each
 * emitted value to the stored callback and ignores what it returns.
 */
package app.auth.presentation.forgetpassword;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ForgetPasswordObserver implements Observer {
    public final Function1 callback;

    public ForgetPasswordObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
