/*
 * Adapts a one-argument Kotlin function to RxJava's Function, so a Kotlin lambda can map values;
 * apply returns the function's result unchanged.
 */
package app.home.fragment;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class LambdaFunction1 implements Function {
    public final Function1 function;

    public LambdaFunction1(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
