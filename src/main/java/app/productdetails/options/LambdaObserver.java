/*
 * Adapts a Kotlin function to a LiveData Observer: each value delivered to onChanged goes straight
 * to the function, and its result is dropped.
 */
package app.productdetails.options;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LambdaObserver implements Observer {
    public final Function1 function;

    public LambdaObserver(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(final Object o) {
        function.invoke(o);
    }
}
