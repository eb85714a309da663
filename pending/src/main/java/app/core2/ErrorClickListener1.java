package app.core2;

import android.content.DialogInterface;

public final class ErrorClickListener1 implements DialogInterface.OnClickListener {
    public final l.a.p_2 $it;
    public final Throwable $error;

    public ErrorClickListener1(l.a.p_2 emitter, Throwable error) {
        this.$it = emitter;
        this.$error = error;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        l.a.p_2 emitter = this.$it;
        Throwable error = this.$error;
        o.t.c.m_2.g(emitter, "$it");
        o.t.c.m_2.g(error, "$error");
        // The dialog is closed before the error is passed on.
        dialog.dismiss();
        // If it does not accept the error, the error goes to l.a.e0.a.V0 instead.
        if (!((l.a.c0.e.e.d_2.a) emitter).a(error)) {
            l.a.e0.a.V0(error);
        }
    }
}
