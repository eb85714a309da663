package addvehicle.presenter;

import l.a.b0.Consumer;

import o.t.b.Function1;
import o.t.c.Intrinsics;

public final class ConsumerFour implements Consumer {
    public final Function1 function;

    public ConsumerFour(Function1 function1) {
        this.function = function1;
    }

    @Override // l.a.b0.Consumer
    public final void accept(Object obj) {
        Intrinsics.g(this.function, "$tmp0");
        // Hands the value to the wrapped function as is; its return value is ignored.
        this.function.invoke(obj);
    }
}
