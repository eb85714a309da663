package app.fenlator.plate;

import l.a.b0.e_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * accept hands its argument to function.invoke as is and returns nothing.
 */
public final class ConsumerWrapperK4 implements e_2 {
    public final l_2 function;

    @Override // l.a.b0.e_2
    public final void accept(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperK4(l_2 function) {
        this.function = function;
    }
}
