/*
 * Adapts a Kotlin function to an RxJava Predicate. The result is cast and unboxed, so anything but
 * a non-null Boolean throws.
 */
package app.indoor.map;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.function.invoke(obj);
    }

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }
}
