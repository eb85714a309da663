/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: every value delivered to accept is
 * passed to the function, and whatever it returns is discarded.
 */
package app.stylist.sessionrequest.confirmdetails;

import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmConsumer implements Consumer {

    public final Function1 function;

    public ConfirmConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        int initialIndex = StylistConfirmDetailsFragment.initialIndex;
        // A null function is detected only here, when the first value arrives, not at
        // construction.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
