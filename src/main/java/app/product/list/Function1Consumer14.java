package app.product.list;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Consumer wrapper for a Function1, used as the wishlist removal error handler.
 */
public final class Function1Consumer14 implements Consumer {
    public final Function1 callback;

    @java.lang.Override()
    public final void accept(Object value) {
        callback.invoke(value);
    }
    
    public Function1Consumer14(Function1 callback) {
        super();
        this.callback = callback;
    }
}
