package app.giftcard.balancequery;

import l.a.b0.e_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * Adapts l_2 to e_2, calling invoke once per accepted value.
 */
public final class ConsumerWrapperMF2 implements e_2 {
    public final l_2 function;

    @Override // l.a.b0.e_2
    public final void accept(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperMF2(l_2 function) {
        this.function = function;
    }
}
