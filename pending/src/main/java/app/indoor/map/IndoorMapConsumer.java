package app.indoor.map;

import kotlin.jvm.functions.Function1;

/**
 * Passes every value to the wrapped function and drops its result.
 */
public final class IndoorMapConsumer implements l.a.b0.e_2 {
    public final Function1 action;

    public IndoorMapConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        action.invoke(o);
    }
}
