/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept forwards each value to the function and
 * discards whatever it returns.
 */
package app.address.edit;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class Function1Consumer12 implements Consumer {
    public final Function1 function;

    public Function1Consumer12(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
