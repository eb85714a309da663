/*
 * Combines two Boolean values into their logical AND as a stateless RxJava BiFunction shared
 * through INSTANCE.
 */
package app.home;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanAndCombiner implements BiFunction {
    public static final BooleanAndCombiner INSTANCE = new BooleanAndCombiner();

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object first, Object second) {
        Boolean t1 = (Boolean) first;
        Boolean t2 = (Boolean) second;
        // Null inputs throw here rather than failing later on unboxing.
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        // Gives true only when both are true; for example true and false give false.
        return Boolean.valueOf(t1.booleanValue() && t2.booleanValue());
    }
}
