/*
 * On a d5 session-close message, publishes the r1 event that the j_2 companion builds from the
 * closed session's v() value, if one is built. It then asks the Braze instance for an immediate
 * data flush.
 */
package app.handlers;

import app.core.a5;
import app.core.d5;
import bo.app.j$a$z;
import app.core.r1;
import app.core.w0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SessionCloseHandler implements app.braze.event.e_2 {

	public final w0 manager;

	public SessionCloseHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		d5 sessionCloseEvent = (d5) obj;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		Intrinsics.checkNotNullParameter(sessionCloseEvent, "message");
		a5 session = sessionCloseEvent.a_4;

		// Publish the stored event for the closed session, if any
		bo.app.j_2.a companion = bo.app.j_2.h;
		long timestamp = session.v();
		Objects.requireNonNull(companion);
		// A null result means no event for this session, but the flush below still happens.
		r1 event = companion.a(new j$a$z(timestamp));
		if (event != null) {
			event.a(session.b);
			((bo.app.p_2) manager.d).a(event);
		}

		com.braze.Braze.getInstance(manager.a).requestImmediateDataFlush();
	}
}
