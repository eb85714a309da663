package app.core2;

import android.content.DialogInterface;

public final class RetryClickListener1 implements DialogInterface.OnClickListener {
    public final l.a.p_2 $it;

    public RetryClickListener1(l.a.p_2 emitter) {
        this.$it = emitter;
    }

    /**
     * Dismisses first and then emits 1 as the retry signal. The value of `which` is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        l.a.p_2 emitter = this.$it;
        o.t.c.m_2.g(emitter, "$it");
        dialog.dismiss();
        ((l.a.c0.e.e.d_2.a) emitter).onNext(((Integer) 1));
    }
}
