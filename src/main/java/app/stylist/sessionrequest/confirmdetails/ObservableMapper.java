/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose result is cast to
 * ObservableSource, for operators that map each value to an inner source.
 */
package app.stylist.sessionrequest.confirmdetails;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableMapper implements Function {
    public final Function1 function;

    public ObservableMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ObservableSource) function.invoke(value);
    }
}
