/*
 * Applies the v4 server configuration from a w4 message to the w0's geofence parts, then passes
 * its l value to t5. Geofences count as enabled only if the server allows them and l_2.a(context)
 * agrees. When that state changes, they are either turned on through c(false) and possibly
 * b(true), or unregistered from Play services and cleared from storage under the lock. Limits and
 * minimum intervals are copied only when non-negative.
 */
package app.handlers;

import android.app.PendingIntent;
import android.content.Context;

import bo.app.l$a0;
import bo.app.l$b;
import bo.app.l$b0;
import bo.app.l$c;
import bo.app.l$d;
import bo.app.l$e;
import bo.app.l$z;
import bo.app.m$b;
import bo.app.m$c;
import app.core.t5;
import app.core.v4;
import app.core.w0;
import app.core.w4;

import com.braze.support.BrazeLogger;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.locks.Lock;

public final class ServerConfigHandler implements app.braze.event.e_2 {

	public final w0 manager;

	public ServerConfigHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		w4 configReceivedEvent = (w4) obj;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		v4 serverConfig = configReceivedEvent.a_4;
		bo.app.l_2 geofenceManager = manager.j;
		Objects.requireNonNull(geofenceManager);
		BrazeLogger.Priority infoLevel = BrazeLogger.Priority.I;
		Intrinsics.checkNotNullParameter(serverConfig, "serverConfig");
		boolean serverGeofencesEnabled = serverConfig.i_4;
		BrazeLogger.brazelog(geofenceManager, null, null, new l$b(serverGeofencesEnabled));
		boolean geofencesEnabled;
		if (serverGeofencesEnabled) {
			Context applicationContext = geofenceManager.d;
			Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
			// When the server disables geofences, a(context) is never called.
			geofencesEnabled = geofenceManager.a(applicationContext);
		} else {
			geofencesEnabled = false;
		}
		// Work happens only on a change; a repeated config just logs the unchanged value.
		if (geofencesEnabled != geofenceManager.l_3) {
			geofenceManager.l_3 = geofencesEnabled;
			BrazeLogger.brazelog(geofenceManager, infoLevel, null, new l$c(geofenceManager));
			if (geofenceManager.l_3) {
				geofenceManager.c(false);
				// The automatic request setting defaults to true, so b(true) runs unless
				// configuration turns it off.
				if (geofenceManager.b_3.getBooleanValue("com_braze_automatic_geofence_requests_enabled", true)) {
					geofenceManager.b(true);
				}
			} else {
				PendingIntent pendingIntent = geofenceManager.h_3;
				BrazeLogger.brazelog(geofenceManager, null, null, l$z.b);
				// Without a pending intent there is nothing to unregister, but the stored
				// geofences are still cleared below.
				if (pendingIntent != null) {
					BrazeLogger.brazelog(geofenceManager, null, null, l$a0.b);
					// Unregister the geofences bound to the pending intent
					Context applicationContext = geofenceManager.d;
					LocationServices.getGeofencingClient(applicationContext).removeGeofences(pendingIntent);
				}
				// The list handler's replacement step takes this same lock around the preferences
				// and the g set, so clearing cannot interleave with a refill.
				Lock lock = geofenceManager.e;
				lock.lock();
				try {
					BrazeLogger.brazelog(geofenceManager, null, null, l$b0.b);
					geofenceManager.f.edit().clear().apply();
					geofenceManager.g.clear();
				} finally {
					lock.unlock();
				}
			}
		} else {
			BrazeLogger.brazelog(geofenceManager, null, null, new l$d(geofencesEnabled));
		}
		int maxGeofences = serverConfig.g;
		// A negative value keeps the current limit: -1 leaves m_3 unchanged, while 0 makes the
		// list handler store no geofences.
		if (maxGeofences >= 0) {
			geofenceManager.m_3 = maxGeofences;
			BrazeLogger.brazelog(geofenceManager, infoLevel, null, new l$e(geofenceManager));
		}
		bo.app.m_2 geofenceStorage = geofenceManager.j_3;
		Objects.requireNonNull(geofenceStorage);
		Intrinsics.checkNotNullParameter(serverConfig, "serverConfig");
		int geofenceRequestMinTime = serverConfig.e_4;
		// Both intervals follow the same rule: negative values are ignored and the earlier
		// settings stay.
		if (geofenceRequestMinTime >= 0) {
			geofenceStorage.g = geofenceRequestMinTime;
			BrazeLogger.brazelog(geofenceStorage, infoLevel, null, new m$b(geofenceRequestMinTime));
		}
		int geofenceReportMinTime = serverConfig.f;
		if (geofenceReportMinTime >= 0) {
			geofenceStorage.h = geofenceReportMinTime;
			BrazeLogger.brazelog(geofenceStorage, infoLevel, null, new m$c(geofenceReportMinTime));
		}

		t5 remoteConfigHandler = manager.k;
		Objects.requireNonNull(remoteConfigHandler);
		Intrinsics.checkNotNullParameter(serverConfig, "serverConfig");
		remoteConfigHandler.a(serverConfig.l);
	}
}
