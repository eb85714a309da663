/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, handing each accepted value
 * directly to the function.
 */
package app.product.list;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class Function1Consumer11 implements Consumer {
    public final Function1 callback;

    @java.lang.Override()
    public final void accept(Object value) {
        // Exceptions from the function propagate to the caller.
        callback.invoke(value);
    }
    
    public Function1Consumer11(Function1 callback) {
        super();
        this.callback = callback;
    }
}
