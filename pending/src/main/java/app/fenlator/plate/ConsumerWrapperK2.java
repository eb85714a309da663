package app.fenlator.plate;

import l.a.b0.e_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * Each accepted value goes unchanged to the stored function's invoke; nothing is returned.
 */
public final class ConsumerWrapperK2 implements e_2 {
    public final l_2 function;

    @Override // l.a.b0.e_2
    public final void accept(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    public ConsumerWrapperK2(l_2 function) {
        this.function = function;
    }
}
