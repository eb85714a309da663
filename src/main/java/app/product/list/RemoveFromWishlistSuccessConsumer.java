/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; serves as the success callback of
 * the wishlist-removal request, forwarding each result to that function.
 */
package app.product.list;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class RemoveFromWishlistSuccessConsumer implements Consumer {
    public final Function1 callback;

    @java.lang.Override()
    public final void accept(Object value) {
        callback.invoke(value);
    }
    
    public RemoveFromWishlistSuccessConsumer(Function1 callback) {
        super();
        this.callback = callback;
    }
}
