/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; each accepted item goes to it, and a
 * null function throws only on accept.
 */
package app.apigee.auth;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleNotifier implements Consumer {

    public final Function1 function;

    public LocaleNotifier(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
