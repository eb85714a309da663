package app.data.fenlator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import o.t.c.m_2;

public final class ErrorConsumer implements Consumer {

    public final Function1 function;

    public ErrorConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        m_2.g(function, "$tmp0");
        // Any exception thrown by the function propagates out of accept to the RxJava caller.
        function.invoke(p0);
    }
}
