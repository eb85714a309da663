package app.home;

import java.util.ArrayList;

import l.a.b0.f_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * Maps through invoke. A result that is not an ArrayList throws ClassCastException; null passes
 * through.
 */
public final class ArrayListMapperA implements f_2 {
    public final l_2 function;

    @Override // l.a.b0.f_2
    public final Object apply(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        return (ArrayList) tmp0.invoke(obj);
    }

    public ArrayListMapperA(l_2 function) {
        this.function = function;
    }
}
