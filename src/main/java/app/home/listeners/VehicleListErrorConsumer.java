/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each value given to accept goes to the stored
 * function, and its result is dropped.
 */
package app.home.listeners;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class VehicleListErrorConsumer implements Consumer {
    public final Function1 action;

    public VehicleListErrorConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object t) {
        this.action.invoke(t);
    }
}
