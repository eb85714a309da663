/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer, forwarding each item and
 * ignoring the result.
 */
package app.parking;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ItemConsumer implements Consumer {
    public final Function1 action;

    public ItemConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        action.invoke(o);
    }
}
