/*
 * Applies the stored Kotlin function to the incoming item and returns its result cast to
 * CompletableSource. A non-CompletableSource result throws ClassCastException at the cast.
 */
package app.dialog.rx;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class CompletableSourceSelector implements Function {
    public final Function1 mapper;

    @Override
    public final Object apply(Object t) {
        Function1 function1 = this.mapper;
        return (io.reactivex.CompletableSource) function1.invoke(t);
    }

    public CompletableSourceSelector(Function1 function1) {
        this.mapper = function1;
    }
}
