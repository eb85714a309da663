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

/**
 * Acts on a sync request only when the limiter allows its key. Otherwise the request is logged and
 * dropped.
 */
public final class GeofenceRequestHandler implements i.g.l3.e_2 {

	public final w0 manager;

	public GeofenceRequestHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // i.g.l3.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		a3 syncMessage = (a3) obj;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		q2 syncData = syncMessage.a_4;
		v2 syncKey = syncMessage.b;
		i.g.n3.c.a geofenceTransitionData = syncMessage.c;
		String str = syncMessage.d;
		// The check, publish and timestamp all happen under the limiter's monitor, so two
		// concurrent requests for one key cannot both pass.
		synchronized (manager.h) {
			if (((g6) manager.h).b(syncKey)) {
				d2 eventMessenger = manager.l;
				i.g.l3.g_2 transitionEvent = new i.g.l3.g_2(syncData, syncKey, geofenceTransitionData, str);
				((x0) eventMessenger).a(transitionEvent, i.g.l3.g_2.class);
				u2 syncRateLimiter = manager.h;
				// Timestamps are taken after publishing.
				long now = i.g.r3.c0.d();
				((g6) syncRateLimiter).a(syncKey, now);
				r2 syncStorage = manager.g;
				long lastSyncTime = i.g.r3.c0.d();
				((d6) syncStorage).k_3 = lastSyncTime;
			} else {
				i.g.r3.a0.d(i.g.r3.a0.a_4, manager, null, null, false, new w0$b(syncKey), 7);
			}
		}
	}
}
