package app.valvolix;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Uses the lambda expression as an event consumer.
public final class ValueAcceptor implements Consumer {

    public final Function1 function;

    public ValueAcceptor(Function1 function) {
        this.function = function;
    }

    /**
     * The lambda's return value is discarded, because accept returns nothing.
     */
    @Override
    public final void accept(Object p1) {
        // Call the lambda expression.
        function.invoke(p1);
    }
}
