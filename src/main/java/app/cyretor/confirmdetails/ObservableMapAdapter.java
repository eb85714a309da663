/*
 * Adapts a Kotlin one-argument function to the RxJava Function shape that flatMap takes. The
 * result is cast, so the function must return an ObservableSource.
 */
package app.cyretor.confirmdetails;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ObservableMapAdapter implements Function<Object, ObservableSource<Object>> {
    public final Function1 function;

    @Override
    public final ObservableSource<Object> apply(Object t) {
        return (ObservableSource) this.function.invoke(t);
    }

    public ObservableMapAdapter(Function1 function) {
        this.function = function;
    }
}
