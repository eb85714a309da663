package app.dialog.rx;

import app.util2.AppUtils;

import l.a.b0.f_2;
import l.a.o_2;

public final class ErrorCodeMapper implements f_2 {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    public ErrorCodeMapper() {
    }

    @Override
    public final Object apply(Object error) {
        // Only Throwable inputs work here. Other objects throw ClassCastException.
        Throwable th = (Throwable) error;
        return o_2.j(AppUtils.toPmsErrors(th));
    }
}
