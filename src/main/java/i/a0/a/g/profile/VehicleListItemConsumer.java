/*
 * RxJava Consumer that forwards each received value to a wrapped Kotlin one-argument function,
 * ignoring what the function returns.
 */
package i.a0.a.g.profile;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleListItemConsumer implements Consumer {
    public final Function1 action;

    public VehicleListItemConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        // Throws before invoking when the stored function is null.
        Intrinsics.checkNotNullParameter(this.action, "$tmp0");
        this.action.invoke(value);
    }
}
