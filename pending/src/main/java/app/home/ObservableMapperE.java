package app.home;

import l.a.b0.f_2;
import l.a.y;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * Maps each value to a y returned by invoke; any other result type fails the cast.
 */
public final class ObservableMapperE implements f_2 {
    public final l_2 function;

    @Override // l.a.b0.f_2
    public final Object apply(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        return (y) tmp0.invoke(obj);
    }

    public ObservableMapperE(l_2 function) {
        this.function = function;
    }
}
