/*
 * Shared RxJava function that converts a Throwable into a one-item Observable holding
 * AppUtils.toErrorMessage's result. Input that is not a Throwable fails at the cast.
 */
package app.dialog.rx;

import app.util2.AppUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class ErrorMessageMapper implements Function {
    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    public ErrorMessageMapper() {
    }

    @Override
    public final Object apply(Object error) {
        Throwable th = (Throwable) error;
        return Observable.just(AppUtils.toErrorMessage(th));
    }
}
