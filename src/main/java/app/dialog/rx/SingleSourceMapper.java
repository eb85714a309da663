/*
 * Generic RxJava Function that applies the stored Kotlin function and casts its result to R. The
 * cast is unchecked, so a wrong type fails later, where R is used.
 */
package app.dialog.rx;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SingleSourceMapper<T, R> implements Function<T, R> {
    public final Function1 mapper;

    @Override
    public final R apply(T t) {
        Function1 function1 = this.mapper;
        return (R) function1.invoke(t);
    }

    public SingleSourceMapper(Function1 function1) {
        this.mapper = function1;
    }
}
