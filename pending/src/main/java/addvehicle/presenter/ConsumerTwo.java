package addvehicle.presenter;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

public final class ConsumerTwo implements Consumer {
    public final Function1 function;

    public ConsumerTwo(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object obj) {
        Intrinsics.g(this.function, "$tmp0");
        // Passes the accepted value through unchanged; whatever the function returns is discarded.
        this.function.invoke(obj);
    }
}
