package app.home;

import l.a.b0.f_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * Maps through invoke; any result that is not a Boolean throws ClassCastException.
 */
public final class BooleanMapperQ implements f_2 {
    public final l_2 function;

    @Override // l.a.b0.f_2
    public final Object apply(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        return (Boolean) tmp0.invoke(obj);
    }

    public BooleanMapperQ(l_2 function) {
        this.function = function;
    }
}
