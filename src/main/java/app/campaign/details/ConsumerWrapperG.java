package app.campaign.details;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts Function1 to Consumer; invoke's result is discarded.
 */
public final class ConsumerWrapperG implements Consumer {
    public final Function1 function;

    public ConsumerWrapperG(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}
