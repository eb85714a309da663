/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose result is cast to Unit, so the
 * mapped stream carries Unit values.
 */
package app.signup.listener;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements Function {

    public final Function1 callback;

    @Override
    public final Object apply(Object value) {
        Function1 function1 = this.callback;
        int i = SignUpFragment.ZERO_VALUE;
        // Throws at the first value if the callback is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // If the callback returns anything other than Unit or null, the cast throws
        // ClassCastException.
        return (Unit) function1.invoke(value);
    }

    public ResultMapper(Function1 function1) {
        this.callback = function1;
    }
}
