/*
 * Adapts a Kotlin Function1 to an RxJava Function: apply passes its input to the stored function
 * and returns that result unchanged.
 */
package app.mapping.list;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ListMapperOne implements Function {
    public final Function1 function;

    public ListMapperOne(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }
}
