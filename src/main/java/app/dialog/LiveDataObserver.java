/*
 * LiveData observer that hands each new value to the stored one-argument callback. Null values are
 * dropped, so the callback only ever receives non-null data.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver<T> implements Observer<T> {
    public final Function1 observer;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Function1 function1 = this.observer;
        if (t != null) {
            function1.invoke(t);
        }
    }

    public LiveDataObserver(Function1 function1) {
        this.observer = function1;
    }
}
