/*
 * Turns a Kotlin two-argument function into an RxJava BiFunction, such as the combiner for zip or
 * combineLatest. Both inputs go to the function in their given order.
 */
package app.filter;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FilterFunctionAdapter implements BiFunction {

    public final Function2 function;

    public FilterFunctionAdapter(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Function2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The result is cast to Unit, so the function must return Unit or null. Any other type
        // throws ClassCastException.
        return (kotlin.Unit) function.invoke(first, second);
    }
}
