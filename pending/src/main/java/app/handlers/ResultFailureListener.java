package app.handlers;

import app.core.l1;
import app.core.l_2;
import app.core.t1;

import i.g.r3.a0;
import i.n.a.c.t.e_2;
import o.t.c.m_2;

public final class ResultFailureListener implements e_2  {

    public final t1 resultListener;
    @Override
    public final void onFailure(final Exception ex) {
        final t1 resultListener = this.resultListener;
        m_2.g(resultListener, "$resultListener");
        // Logs the exception at E, then always reports false to the listener, whatever the
        // exception.
        a0.d(a0.a_4, l1.a_4, a0.a.E, ex, false, l1.x.b, 4);
        ((l_2) resultListener).a(false);
    }

    public ResultFailureListener(final t1 resultListener) {
        this.resultListener = resultListener;
    }
}
