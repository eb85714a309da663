package app.apigee.auth;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import o.t.c.m_2;

/**
 * Adapts a Kotlin function to an RxJava Consumer; the function's return value is dropped.
 */
public final class LocaleConsumer implements Consumer {

    public final Function1 function;

    public LocaleConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        m_2.g(function, "$tmp0");
        function.invoke(p0);
    }
}
