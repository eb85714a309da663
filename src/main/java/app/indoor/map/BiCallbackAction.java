/*
 * Adapts a Kotlin two-argument function to an RxJava BiConsumer; both values are passed to it in
 * the same order, and its result is dropped.
 */
package app.indoor.map;

import kotlin.jvm.functions.Function2;

/**
 * Bi-Action implementation over [Function2] type of lambda implementation
 */
public final class BiCallbackAction implements io.reactivex.functions.BiConsumer {
    public final Function2 action;

    public BiCallbackAction(Function2 action) {
        this.action = action;
    }

    @Override
    public void accept(Object o, Object o2) {
        action.invoke(o, o2);
    }
}
