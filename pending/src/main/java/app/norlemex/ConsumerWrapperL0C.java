package app.norlemex;

import l.a.b0.e_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * accept forwards its argument to function.invoke; any value invoke returns is discarded.
 */
public final class ConsumerWrapperL0C implements e_2 {
    public final l_2 function;

    @Override // l.a.b0.e_2
    public final void accept(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperL0C(l_2 function) {
        this.function = function;
    }
}
