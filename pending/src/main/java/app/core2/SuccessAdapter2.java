package app.core2;

public final class SuccessAdapter2 implements i.n.a.c.t.f_2 {
    public final o.t.b.l_2 $tmp0;

    public SuccessAdapter2(o.t.b.l_2 function) {
        this.$tmp0 = function;
    }

    /**
     * Forwards the task result to the function and drops its return value.
     */
    @Override
    public final void onSuccess(Object value) {
        o.t.b.l_2 function = this.$tmp0;
        o.t.c.m_2.g(function, "$tmp0");
        function.invoke(value);
    }
}
