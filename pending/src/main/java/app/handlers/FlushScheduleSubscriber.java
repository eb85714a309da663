package app.handlers;

import app.core.f0;
import bo.app.f0.e;
import app.core.n4;
import app.braze.event.e_2;
import i.g.r3.a0;
import o.t.c.m_2;

public final class FlushScheduleSubscriber implements e_2  {

    public final f0 owner;
    @Override
    public final void a(final Object o) {
        final f0 scheduler = owner;
        final n4 event = (n4) o;
        m_2.g(scheduler, "this$0");
        a0.d(a0.a_4, scheduler, null, null, false, e.b, 7);
        final long delay = scheduler.g;
        // The next delay is g plus e.a(g). With g=1000 and e.a returning 500, it is 1500. The int
        // cast truncates a g above Integer.MAX_VALUE.
        scheduler.b(delay + scheduler.e.a((int) delay));
    }

    public FlushScheduleSubscriber(final f0 owner) {
        this.owner = owner;
    }
}
