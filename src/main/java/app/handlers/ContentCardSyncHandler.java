/*
 * Receives a b6 message through the event interface and hands its q2 payload, unchanged, to the d6
 * held in the w0's g field.
 */
package app.handlers;

import app.core.b6;
import app.core.d6;
import app.core.q2;
import app.core.w0;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCardSyncHandler implements app.braze.event.e_2 {

	public final w0 manager;

	public ContentCardSyncHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 brazeCoreVar = this.manager;
		b6 contentCardSyncMessage = (b6) obj;
		// Throws if the constructor was given a null w0.
		Intrinsics.checkNotNullParameter(brazeCoreVar, "this$0");
		q2 syncData = contentCardSyncMessage.a_4;
		((d6) brazeCoreVar.g).a(syncData);
	}
}
