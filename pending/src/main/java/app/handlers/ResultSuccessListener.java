package app.handlers;

import app.core.l1;
import app.core.l_2;
import app.core.t1;

import i.g.r3.a0;
import i.n.a.c.t.f_2;
import o.t.c.m_2;

public final class ResultSuccessListener implements f_2  {

    public final t1 resultListener;
    @Override
    public final void onSuccess(final Object o) {
        final t1 resultListener = this.resultListener;
        final Void result = (Void) o;
        m_2.g(resultListener, "$resultListener");
        // The result is ignored, and success always reports true to the listener after logging.
        a0.d(a0.a_4, l1.a_4, a0.a.V, null, false, l1.w.b, 6);
        ((l_2) resultListener).a(true);
    }

    public ResultSuccessListener(final t1 resultListener) {
        this.resultListener = resultListener;
    }
}
