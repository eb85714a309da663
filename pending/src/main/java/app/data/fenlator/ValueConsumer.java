package app.data.fenlator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import o.t.c.m_2;

public final class ValueConsumer implements Consumer {

    public final Function1 function;

    public ValueConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        m_2.g(function, "$tmp0");
        // The function's result is ignored, so only its side effects reach the stream.
        function.invoke(p0);
    }
}
