package app.handlers;

import app.core.j5;
import app.core.p_2;
import app.core.w0;
import bo.app.w0.f;
import app.braze.event.e_2;
import i.g.r3.a0;

import java.util.Objects;
import o.t.c.m_2;

public final class StorageExceptionHandler implements e_2  {

    public final w0 owner;
    @Override
    public final void a(final Object o) {
        final w0 manager = owner;
        final j5 storageException = (j5) o;
        m_2.g(manager, "this$0");
        m_2.g(storageException, "storageException");
        // Any exception from publishing is caught and logged at E, so it never escapes a().
        try {
            final p_2 publisher = (p_2) manager.d;
            Objects.requireNonNull(publisher);
            m_2.g(storageException, "throwable");
            // The second argument is false here, unlike the a(true) calls on d elsewhere.
            publisher.a(storageException, false);
        }
        catch (final Exception ex) {
            a0.d(a0.a_4, manager, a0.a.E, ex, false, f.b, 4);
        }
    }

    public StorageExceptionHandler(final w0 owner) {
        this.owner = owner;
    }
}
