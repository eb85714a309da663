package app.indoor.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Function that maps a stream item to a [java.lang.Boolean] with a [Function1]
 */
public final class IndoorMapBooleanFunction implements Function {

    public final Function1<Object, Boolean> function;

    public IndoorMapBooleanFunction(Function1<Object, Boolean> function) {
        this.function = function;
    }

    /**
     * The function's result is returned unchanged, null included, and nothing else happens.
     */
    @Override
    public Object apply(Object o) {
        return function.invoke(o);
    }
}
