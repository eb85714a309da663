/*
 * Wraps a Kotlin one-argument function as an RxJava Function, not a Predicate: apply returns the
 * callback's result for each value, uncast and unchecked.
 */
package app.login.viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class LoginViewModelPredicate implements Function {
    public final Function1 callback;

    public LoginViewModelPredicate(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        return this.callback.invoke(value);
    }
}
