/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept hands each item to it and
 * drops the result, failing only when called.
 */
package app.apigee.auth;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleConsumer implements Consumer {

    public final Function1 function;

    public LocaleConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
