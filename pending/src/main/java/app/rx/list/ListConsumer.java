package app.rx.list;

import kotlin.jvm.functions.Function1;

import l.a.b0.e_2;

/**
 * Passes every value to the wrapped function and drops its result.
 */
public final class ListConsumer implements e_2 {
    public final Function1 action;

    public ListConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        action.invoke(o);
    }
}
