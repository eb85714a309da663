package app.rx.presenter;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

public final class ConsumerFive implements Consumer {
    public final Function1 function;

    public ConsumerFive(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object obj) {
        Intrinsics.g(this.function, "$tmp0");
        // Forwards the value unchanged to the function; the function's result is thrown away.
        this.function.invoke(obj);
    }
}
