package app.rx.actions;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

public final class ConsumerTwenty implements Consumer {
    public final Function1 function;

    public ConsumerTwenty(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object obj) {
        Intrinsics.g(this.function, "$tmp0");
        // Adapts the Kotlin function to Consumer: the value is passed on, the result dropped.
        this.function.invoke(obj);
    }
}
