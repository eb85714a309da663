/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; accept hands each emitted value
 * straight to the function and ignores what it returns.
 */
package app.pricefilter;

import com.dranotix.malls.features.calnedex.presentation.productsfilter.pricerange.PriceRangeFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PriceRangeActionConsumer implements Consumer {
    public final Function1 function;

    public PriceRangeActionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        // A null wrapped function fails here, before any value reaches it.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
