/*
 * Marks the w0 as ready on a z5 message. It sets the q flag, keeps the message in r and logs, then
 * sends p_2 a u3.a update whose c field is TRUE.
 */
package app.handlers;

import app.core.u3;
import app.core.v1;
import app.core.w0;
import bo.app.w0$g;
import app.core.z5;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyStateHandler implements app.braze.event.e_2 {

	public final w0 manager;

	public ReadyStateHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 brazeCoreVar = this.manager;
		z5 readyStateMessage = (z5) obj;
		Intrinsics.checkNotNullParameter(brazeCoreVar, "this$0");
		// A null message throws here, before any state changes.
		Intrinsics.checkNotNullParameter(readyStateMessage, "message");
		brazeCoreVar.q.set(true);
		brazeCoreVar.r = readyStateMessage;

		// Logging
		com.braze.support.BrazeLogger.brazelog(brazeCoreVar, com.braze.support.BrazeLogger.Priority.I, null, w0$g.b);

		// Eventing
		v1 brazeManager = brazeCoreVar.d;
		u3.a userUpdate = new u3.a(null, null, null, null, 15);
		userUpdate.c = Boolean.TRUE;
		((bo.app.p_2) brazeManager).a(userUpdate);
	}
}
