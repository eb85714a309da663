/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer: each item is passed to the
 * function, and its result is ignored.
 */
package app.movies.list;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Consumes with the help of a function
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object o) {
        function.invoke(o);
    }
}
