/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each value given to accept goes to the stored
 * function, and its result is dropped.
 */
package app.eventdetails;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumerSeven implements Consumer {
    public final Function1 action;

    public ActionConsumerSeven(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object t) {
        this.action.invoke(t);
    }
}
