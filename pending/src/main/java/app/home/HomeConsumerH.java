package app.home;

import l.a.b0.e_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * Passes each accepted value to function.invoke without change.
 */
public final class HomeConsumerH implements e_2 {
    public final l_2 function;

    @Override // l.a.b0.e_2
    public final void accept(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public HomeConsumerH(l_2 function) {
        this.function = function;
    }
}
