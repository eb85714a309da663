/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction, so Kotlin lambdas can serve as
 * combiners; apply returns whatever the function returns.
 */
package app.home.fragment;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

public final class LambdaBiFunction implements BiFunction {
    public final Function2 function;

    public LambdaBiFunction(Function2 function2) {
        this.function = function2;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return this.function.invoke(obj, obj2);
    }
}
