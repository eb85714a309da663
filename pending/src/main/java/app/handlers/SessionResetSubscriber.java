package app.handlers;

import app.core.b1;
import app.core.f0;
import app.core.o4;
import app.braze.event.e_2;
import i.g.r3.a0;
import o.t.c.m_2;

public final class SessionResetSubscriber implements e_2  {

    public final f0 owner;
    @Override
    public final void a(final Object o) {
        final f0 scheduler = owner;
        final o4 event = (o4) o;
        m_2.g(scheduler, "this$0");
        final b1 backoff = scheduler.e;
        int pending;
        // Rescheduling at plain g happens only when d on e was nonzero, and d is zeroed first. l_3
        // is reset to zero in either case.
        if (backoff.d != 0) {
            pending = 1;
        }
        else {
            pending = 0;
        }
        if (pending != 0) {
            backoff.d = 0;
            a0.d(a0.a_4, scheduler, null, null, false, new f0.f(scheduler), 7);
            scheduler.b(scheduler.g);
        }
        scheduler.l_3 = 0;
    }

    public SessionResetSubscriber(final f0 owner) {
        this.owner = owner;
    }
}
