/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each changed value is passed to
 * the function and its return value is ignored.
 */
package app.signup.listener;

import androidx.lifecycle.Observer;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.callback;
        int i = SignUpFragment.ZERO_VALUE;
        // Throws if the callback is null, at the first change rather than at construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }

    public LiveDataObserver(Function1 function1) {
        this.callback = function1;
    }
}
