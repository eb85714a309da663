package app.core2;

public final class ObservableMapper2 implements l.a.b0.f_2 {
    public final o.t.b.l_2 $tmp0;

    public ObservableMapper2(o.t.b.l_2 function) {
        this.$tmp0 = function;
    }

    /**
     * Casts the function's result to t.d.a; any other result type throws ClassCastException.
     */
    @Override
    public final Object apply(Object value) {
        o.t.b.l_2 function = this.$tmp0;
        o.t.c.m_2.g(function, "$tmp0");
        return (t.d.a) function.invoke(value);
    }
}
