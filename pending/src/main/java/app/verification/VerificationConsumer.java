package app.verification;

import com.dranotix.malls.commons.authenticationdialog.presention.verification.VerificationFragment;

import l.a.b0.Consumer;
import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Consumer that forwards each accepted item to the wrapped Function1 without changing it.
 */
public final class VerificationConsumer implements Consumer {

    public final Function1 function;

    public VerificationConsumer(Function1 function) {
        this.function=function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        int defaultCode = VerificationFragment.DEFAULT_CODE;
        Intrinsics.g(function, "$tmp0");
        function.invoke(obj);
    }

}
