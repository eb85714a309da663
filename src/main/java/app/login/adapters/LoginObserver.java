/*
 * AndroidX lifecycle Observer that hands each changed value to the wrapped Kotlin callback and
 * drops its result.
 */
package app.login.adapters;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LoginObserver implements Observer {
    public final Function1 callback;

    public LoginObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
