/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding every accepted item to it and
 * ignoring the result.
 */
package app.verification;

import com.dranotix.malls.commons.authenticationdialog.presention.verification.VerificationFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationConsumer implements Consumer {

    public final Function1 function;

    public VerificationConsumer(Function1 function) {
        this.function=function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        int defaultCode = VerificationFragment.DEFAULT_CODE;
        // Throws when the function is null instead of forwarding the item.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

}
