/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface; accept forwards each
 * value to the action and discards what it returns.
 */
package app.location.indoor;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ValueConsumerC implements Consumer {
    public final Function1 action;

    public ValueConsumerC(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.action;
        function.invoke(value);
    }
}
