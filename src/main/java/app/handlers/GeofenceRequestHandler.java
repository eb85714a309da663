/*
 * Handles an a3 message by publishing an InAppMessageEvent built from its four fields, but only
 * when the g6 in the w0's h field accepts the message's v2 key; otherwise the rejected key is
 * logged. After publishing, the key is recorded in h with the current time in seconds, and d6.k_3
 * is set to the time as well.
 */
package app.handlers;

import app.core.a3;
import app.core.d2;
import app.core.d6;
import app.core.g6;
import app.core.q2;
import app.core.r2;
import app.core.u2;
import app.core.v2;
import app.core.w0;
import bo.app.w0$b;
import app.core.x0;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceRequestHandler implements app.braze.event.e_2 {

	public final w0 manager;

	public GeofenceRequestHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		a3 syncMessage = (a3) obj;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		q2 syncData = syncMessage.a_4;
		v2 syncKey = syncMessage.b;
		com.braze.models.inappmessage.IInAppMessage geofenceTransitionData = syncMessage.c;
		String str = syncMessage.d;
		// The check on h, the publish and the time written back into h all run under h's monitor,
		// so no other thread synchronizing on h can run between them.
		synchronized (manager.h) {
			if (((g6) manager.h).b(syncKey)) {
				d2 eventMessenger = manager.l;
				com.braze.events.InAppMessageEvent transitionEvent = new com.braze.events.InAppMessageEvent(syncData, syncKey, geofenceTransitionData, str);
				((x0) eventMessenger).a(transitionEvent, com.braze.events.InAppMessageEvent.class);
				u2 syncRateLimiter = manager.h;
				long now = com.braze.support.DateTimeUtils.nowInSeconds();
				((g6) syncRateLimiter).a(syncKey, now);
				r2 syncStorage = manager.g;
				long lastSyncTime = com.braze.support.DateTimeUtils.nowInSeconds();
				((d6) syncStorage).k_3 = lastSyncTime;
			} else {
				com.braze.support.BrazeLogger.brazelog(manager, null, null, new w0$b(syncKey));
			}
		}
	}
}
