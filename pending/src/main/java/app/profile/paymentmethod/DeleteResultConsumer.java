package app.profile.paymentmethod;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

/**
 * Forwards each accepted value unchanged to the wrapped function and discards whatever it returns.
 */
public final class DeleteResultConsumer implements Consumer {
    public final Function1 action;

    public DeleteResultConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.action;
        Intrinsics.g(function1, "$tmp0");
        function1.invoke(obj);
    }
}
