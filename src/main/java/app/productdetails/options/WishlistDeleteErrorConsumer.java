/*
 * RxJava Consumer used for the wishlist delete's error path: each accepted item goes to the
 * wrapped function, and its result is ignored.
 */
package app.productdetails.options;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class WishlistDeleteErrorConsumer implements Consumer
{
    public final Function1 function;

    public WishlistDeleteErrorConsumer(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        this.function.invoke(o);
    }
}
