/*
 * Lifecycle observer that hands each new value to a Kotlin Function1 and ignores what the function
 * returns.
 */
package app.payment.card.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object p0) {
        this.callback.invoke(p0);
    }

    public FunctionObserver(Function1 function1) {
        this.callback = function1;
    }
}
