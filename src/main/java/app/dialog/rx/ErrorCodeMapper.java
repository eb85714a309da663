/*
 * Shared RxJava function that turns a Throwable into a one-item Observable of the toPmsErrors
 * result. Input that is not a Throwable fails at the cast.
 */
package app.dialog.rx;

import app.util2.PmsErrorExtensionsKt;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class ErrorCodeMapper implements Function {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    public ErrorCodeMapper() {
    }

    @Override
    public final Object apply(Object error) {
        Throwable th = (Throwable) error;
        return Observable.just(PmsErrorExtensionsKt.toPmsErrors(th));
    }
}
