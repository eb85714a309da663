package app.rx.vehicles;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

public final class ConsumerTen implements Consumer {
    public final Function1 function;

    public ConsumerTen(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object obj) {
        Intrinsics.g(this.function, "$tmp0");
        // Passes the accepted value through unchanged; whatever the function returns is discarded.
        this.function.invoke(obj);
    }
}
