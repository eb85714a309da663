/*
 * Adapts a Kotlin function returning Boolean to an RxJava mapping Function, so each stream item is
 * replaced by the function's result.
 */
package app.indoor.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class IndoorMapBooleanMapper implements Function {
    public final Function1<Object, Boolean> function;

    public IndoorMapBooleanMapper(Function1<Object, Boolean> function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function.invoke(o);
    }
}
