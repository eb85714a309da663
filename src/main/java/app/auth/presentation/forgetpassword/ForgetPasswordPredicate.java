/*
 * Wraps a Kotlin one-argument function as an RxJava Function, not a Predicate: apply returns the
 * callback's result for each value, uncast and unchecked.
 */
package app.auth.presentation.forgetpassword;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ForgetPasswordPredicate implements Function {
    public final Function1 callback;

    public ForgetPasswordPredicate(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        Function1 callback = this.callback;
        return callback.invoke(value);
    }
}
