package app.home;

import l.a.b0.c_2;

import o.t.c.m_2;

/**
 * Holds no state, so the single shared INSTANCE can serve every caller.
 */
public final class BooleanAndCombiner implements c_2 {
    public static final BooleanAndCombiner INSTANCE = new BooleanAndCombiner();

    @Override // l.a.b0.c_2
    public final Object a(Object obj, Object obj2) {
        Boolean t1 = (Boolean) obj;
        Boolean t2 = (Boolean) obj2;
        m_2.g(t1, "t1");
        m_2.g(t2, "t2");
        // True only when both are true; for example, (true, false) gives false.
        return Boolean.valueOf(t1.booleanValue() && t2.booleanValue());
    }
}
