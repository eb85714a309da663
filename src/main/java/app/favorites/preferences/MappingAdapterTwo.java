/*
 * Wraps a Kotlin Function1 as an RxJava Function: apply hands each item to the function and
 * returns what it gives back.
 */
package app.favorites.preferences;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class MappingAdapterTwo implements Function {
    public final Function1 function;

    public MappingAdapterTwo(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
