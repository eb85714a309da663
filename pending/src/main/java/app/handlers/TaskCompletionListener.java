package app.handlers;

import app.core.e1;
import app.core.f4;

import i.g.r3.a0;
import i.n.a.c.t.d_2;
import i.n.a.c.t.h_2;
import o.t.c.m_2;

public final class TaskCompletionListener implements d_2  {

    public final e1 owner;
    @Override
    public final void a(final h_2 task) {
        final e1 registrar = owner;
        m_2.g(registrar, "this$0");
        m_2.g(task, "task");
        // A failed task is logged at W and returns here, so m() is read only on success.
        if (!task.q()) {
            a0.d(a0.a_4, registrar, a0.a.W, null, false, new e1.c(task), 6);
            return;
        }
        final String s = (String) task.m();
        // The success value is logged first and then handed to b_3.
        a0.d(a0.a_4, registrar, a0.a.V, null, false, new e1.d(s), 6);
        ((f4) registrar.b_3).a(s);
    }

    public TaskCompletionListener(final e1 owner) {
        this.owner = owner;
    }
}
