/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each emitted value is passed to the
 * function and its return value is discarded.
 */
package app.signup.listener;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {

    public final Function1 callback;

    @Override
    public final void accept(Object value) {
        Function1 function1 = this.callback;
        int i = SignUpFragment.ZERO_VALUE;
        // Throws if the callback is null, at the first value rather than at construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }

    public FunctionConsumer(Function1 function1) {
        this.callback = function1;
    }
}
