package app.indoor.map;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Function that maps a stream item to an [ArrayList] with a [Function1]
 */
public final class IndoorMapFilterFunction implements Function {
    public final Function1<Object, ArrayList<?>> function;

    public IndoorMapFilterFunction(Function1<Object, ArrayList<?>> function) {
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
