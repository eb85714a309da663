/*
 * Presents a Kotlin two-argument function as an RxJava BiFunction for brand streams. Each pair of
 * inputs goes to the function in order.
 */
package app.melrenex.brands;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BrandFunctionAdapter implements BiFunction {

    public final Function2 function;

    public BrandFunctionAdapter(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Function2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The cast means the function must return Unit or null. Any other result throws
        // ClassCastException.
        return (kotlin.Unit) function.invoke(first, second);
    }
}
