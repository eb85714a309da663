/*
 * Adapts a Kotlin function into an RxJava Function for operators that expect a mapper, casting
 * each result to ObservableSource.
 */
package app.order.itemdetails.viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapperL implements Function {
    public final Function1 function;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A result that is not an ObservableSource fails here with ClassCastException; a null
        // result passes the cast.
        return (io.reactivex.ObservableSource) function1.invoke(obj);
    }

    public ResultMapperL(Function1 function1) {
        this.function = function1;
    }
}
