/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer, invoking it once per accepted
 * value and discarding its return.
 */
package app.paging;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionConsumerC implements Consumer {
    public final Function1 action;

    public ActionConsumerC(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        this.action.invoke(value);
    }
}
