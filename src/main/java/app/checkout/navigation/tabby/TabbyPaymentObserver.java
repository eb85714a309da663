/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each value the observed
 * LiveData delivers is passed on unchanged to the stored callback.
 */
package app.checkout.navigation.tabby;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabbyPaymentObserver implements Observer {

    public final Function1 callback;

    public TabbyPaymentObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object params) {
        Function1 callback = this.callback;
        // The callback is checked on every change rather than once in the constructor, so a null
        // callback fails here, when the first value arrives.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(params);
    }
}
