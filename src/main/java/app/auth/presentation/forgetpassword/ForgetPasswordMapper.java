/*
 * Adapts a Kotlin one-argument function to an RxJava Function: apply passes each value to the
 * stored callback and returns its result unchanged as an Object.
 */
package app.auth.presentation.forgetpassword;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ForgetPasswordMapper implements Function {
    public final Function1 callback;

    public ForgetPasswordMapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        Function1 callback = this.callback;
        return callback.invoke(value);
    }
}
