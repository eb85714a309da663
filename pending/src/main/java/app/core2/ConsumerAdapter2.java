package app.core2;

public final class ConsumerAdapter2 implements l.a.b0.e_2 {
    public final o.t.b.l_2 $tmp0;

    public ConsumerAdapter2(o.t.b.l_2 function) {
        this.$tmp0 = function;
    }

    /**
     * Forwards each value to the function and drops whatever the function returns.
     */
    @Override
    public final void accept(Object value) {
        o.t.b.l_2 function = this.$tmp0;
        o.t.c.m_2.g(function, "$tmp0");
        function.invoke(value);
    }
}
