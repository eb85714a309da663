/*
 * Adapts a Kotlin Function1 to an RxJava Function: apply passes its input to the stored function
 * and returns that function's result unchanged.
 */
package app.eventdetails;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class StoreMapper implements Function {
    public final Function1 action;

    public StoreMapper(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object apply(Object t) {
        return this.action.invoke(t);
    }
}
