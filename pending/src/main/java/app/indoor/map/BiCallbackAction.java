package app.indoor.map;

import kotlin.jvm.functions.Function2;

/**
 * Bi-Action implementation over [Function2] type of lambda implementation
 */
public final class BiCallbackAction implements l.a.b0.b {
    public final Function2 action;

    public BiCallbackAction(Function2 action) {
        this.action = action;
    }

    /**
     * Both values are passed in their original order, and the function's result is dropped.
     */
    @Override
    public void a(Object o, Object o2) {
        action.invoke(o, o2);
    }
}
