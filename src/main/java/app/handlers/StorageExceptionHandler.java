/*
 * Forwards a j5 storage exception to a() on the owner's d field, cast to p_2, with false as the
 * second argument. Any exception thrown while forwarding, including a failed cast, is caught and
 * logged at error level, so it does not escape the subscriber.
 */
package app.handlers;

import app.core.j5;
import app.core.p_2;
import app.core.w0;
import bo.app.w0.f;
import app.braze.event.e_2;
import com.braze.support.BrazeLogger;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class StorageExceptionHandler implements e_2  {

    public final w0 owner;
    @Override
    public final void a(final Object o) {
        final w0 manager = owner;
        final j5 storageException = (j5) o;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(storageException, "storageException");
        try {
            final p_2 publisher = (p_2) manager.d;
            // If d is null, requireNonNull throws NullPointerException. The catch below logs that
            // exception in the same way.
            Objects.requireNonNull(publisher);
            Intrinsics.checkNotNullParameter(storageException, "throwable");
            publisher.a(storageException, false);
        }
        catch (final Exception ex) {
            BrazeLogger.brazelog(manager, BrazeLogger.Priority.E, ex, f.b);
        }
    }

    public StorageExceptionHandler(final w0 owner) {
        this.owner = owner;
    }
}
