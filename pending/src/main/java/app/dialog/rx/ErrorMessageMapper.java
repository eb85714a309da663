package app.dialog.rx;

import app.util2.AppUtils;

import l.a.b0.f_2;
import l.a.o_2;

public final class ErrorMessageMapper implements f_2 {
    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    public ErrorMessageMapper() {
    }

    @Override
    public final Object apply(Object error) {
        // Only Throwable inputs work here. Any other object throws ClassCastException.
        Throwable th = (Throwable) error;
        return o_2.j(AppUtils.toErrorMessage(th));
    }
}
