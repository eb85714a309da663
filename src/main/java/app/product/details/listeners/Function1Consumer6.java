/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, passing each accepted value
 * unchanged to the function's invoke.
 */
package app.product.details.listeners;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class Function1Consumer6 implements Consumer {
    public final Function1 callback;

    @java.lang.Override()
    public final void accept(Object value) {
        // Exceptions thrown by the function propagate out of accept to the calling stream.
        callback.invoke(value);
    }
    
    public Function1Consumer6(Function1 callback) {
        super();
        this.callback = callback;
    }
}
