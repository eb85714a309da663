/*
 * Applies the w1 request carried by a p0 event to the owner, skipping each step whose part the
 * request lacks. User and device info go to f and e with true. The session's r1 set goes to the
 * storage in i_4 as one batch. A pending state whose x() is true sends a(false) to d. Any SDK
 * metadata set is saved in preferences under the tags key.
 */
package app.handlers;

import app.core.h0;
import app.core.k_2;
import app.core.p0;
import app.core.p_2;
import app.core.r1;
import app.core.s0;
import app.core.u3;
import app.core.u4;
import app.core.v3;
import app.core.w0;
import app.core.w1;
import app.core.z0;
import com.braze.enums.BrazeSdkMetadata;
import app.braze.event.e_2;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SessionUpdateSubscriber implements e_2  {

    public final w0 owner;
    @Override
    public final void a(final Object object) {
        final w0 manager = owner;
        final p0 event = (p0) object;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        final w1 request = event.a_4;
        final h0 user = request.f();
        if (user != null) {
            manager.f.a(user, true);
        }
        final v3 deviceInfo = request.d();
        if (deviceInfo != null) {
            manager.e.a(deviceInfo, true);
        }
        final k_2 session = request.e();
        if (session != null) {
            final z0 eventStorage = manager.i_4;
            final Set<r1> events = session.b;
            Objects.requireNonNull(eventStorage);
            Intrinsics.checkNotNullParameter(events, "events");
            // The whole set goes at once to the a method of the storage's a field.
            // SessionStateSubscriber instead feeds session events to c_4 one at a time.
            eventStorage.a.a(events);
        }
        final u3 pendingState = request.c();
        // Here d receives a(false), where SessionStateSubscriber sends a(true) under the same x()
        // condition.
        if (pendingState != null && pendingState.x()) {
            ((p_2) manager.d).a(false);
        }
        final EnumSet<BrazeSdkMetadata> featureFlags = request.i();
        if (featureFlags != null) {
            final u4 metadataStore = manager.o_3;
            Objects.requireNonNull(metadataStore);
            Intrinsics.checkNotNullParameter(featureFlags, "sdkMetadata");
            // s0.a turns the enum set into the string set that putStringSet needs. The new set
            // replaces any earlier tags value, and apply() writes it asynchronously.
            metadataStore.a.edit().putStringSet("tags", s0.a(featureFlags)).apply();
        }
    }

    public SessionUpdateSubscriber(final w0 owner) {
        this.owner = owner;
    }
}
