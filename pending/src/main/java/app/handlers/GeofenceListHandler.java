package app.handlers;

import android.content.SharedPreferences;

import app.core.k1;
import bo.app.l$r;
import bo.app.l$s;
import bo.app.l$t;
import bo.app.l$u;
import bo.app.l$v;
import bo.app.m$p;
import bo.app.m$q;
import app.core.u1;
import app.core.w0;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Replaces the stored geofences with the received list when geofences are on. When they are off,
 * the list is ignored with a warning.
 */
public final class GeofenceListHandler implements i.g.l3.e_2 {

	public final w0 manager;

	public GeofenceListHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // i.g.l3.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		k1 geofenceListEvent = (k1) obj;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		List<i.g.n3.a> geofences = geofenceListEvent.a_4;
		bo.app.l_2 geofenceManager = manager.j;
		Objects.requireNonNull(geofenceManager);
		Intrinsics.checkNotNullParameter(geofences, "geofenceList");
		List<i.g.n3.a> arrayList = o.o.n_2.u0(geofences);
		if (!geofenceManager.l_3) {
			i.g.r3.a0.d(i.g.r3.a0.a_4, geofenceManager, i.g.r3.a0.a.W, null, false, l$r.b, 6);
		} else {

			// Update geofences with their distance.
			if (geofenceManager.k_3 != null) {
				for (i.g.n3.a geofence : arrayList) {
					u1 lastLocation = geofenceManager.k_3;
					if (lastLocation == null) {
						continue;
					}
					bo.app.n_2 location = (bo.app.n_2) lastLocation;
					double latitude = location.b;
					double longitude = location.c;
					double geofenceLatitude = geofence.c;
					double geofenceLongitude = geofence.d;
					double deltaLatitude = Math.toRadians(geofenceLatitude - latitude);
					double deltaLongitude = Math.toRadians(geofenceLongitude - longitude);
					double two = 2;
					double latitudeTerm = Math.pow(Math.sin(deltaLatitude / two), 2.0);
					double longitudeTerm = Math.pow(Math.sin(deltaLongitude / two), 2.0);
					// Example: points 0.01° of latitude apart give 12,742,000 × asin(sin(0.005° in
					// radians)) ≈ 1112 m.
					double scaledLongitudeTerm = Math.cos(Math.toRadians(latitude)) * longitudeTerm;
					// Haversine distance in metres
					geofence.m = Math.asin(Math.sqrt(Math.cos(Math.toRadians(geofenceLatitude)) * scaledLongitudeTerm + latitudeTerm)) * (6.371E06 * two);
				}
				l.a.e0.a.m1(arrayList);
			}

			// Preferences and the in-memory collection are rebuilt together under the lock shared
			// with the config handler.
			Lock lock = geofenceManager.e;
			lock.lock();
			try {
				i.g.r3.a0.d(i.g.r3.a0.a_4, geofenceManager, null, null, false, new l$s(arrayList), 7);
				SharedPreferences.Editor edit = geofenceManager.f.edit();
				edit.clear();
				geofenceManager.g.clear();
				int count = 0;
				for (i.g.n3.a geofence : arrayList) {
					// At most m_3 geofences are kept, taken in list order. A limit of 0 keeps
					// none.
					if (count == geofenceManager.m_3) {
						i.g.r3.a0.d(i.g.r3.a0.a_4, geofenceManager, null, null, false, new l$t(geofenceManager), 7);
						break;
					}
					geofenceManager.g.add(geofence);
					i.g.r3.a0.d(i.g.r3.a0.a_4, geofenceManager, null, null, false, new l$u(geofence), 7);
					// Entries are keyed by geofence.b, so a later geofence with the same b
					// replaces the earlier entry and still counts toward the limit.
					edit.putString(geofence.b, geofence.a_4.toString());
					count++;
				}
				edit.apply();
				i.g.r3.a0.d(i.g.r3.a0.a_4, geofenceManager, null, null, false, new l$v(geofenceManager), 7);
			} finally {
				lock.unlock();
			}
			bo.app.m_2 geofenceStorage = geofenceManager.j_3;
			Objects.requireNonNull(geofenceStorage);
			Intrinsics.checkNotNullParameter(arrayList, "brazeGeofenceList");
			// The id set covers every received geofence, including those cut by the limit.
			Set<String> linkedHashSet = new LinkedHashSet<>();
			for (i.g.n3.a geofence : arrayList) {
				linkedHashSet.add(geofence.b);
			}
			// Iterating a copy of the keys allows removing entries from c inside the loop.
			Set<String> hashSet = new HashSet<String>(geofenceStorage.c.keySet());
			SharedPreferences.Editor edit = geofenceStorage.b.edit();
			for (String str : hashSet) {
				Intrinsics.checkNotNullExpressionValue(str, "reEligibilityId");
				// Entries whose mapped id is no longer received are dropped from both the map and
				// the preferences.
				if (!linkedHashSet.contains(geofenceStorage.a(str))) {
					i.g.r3.a0.d(i.g.r3.a0.a_4, geofenceStorage, null, null, false, new m$p(str), 7);
					geofenceStorage.c.remove(str);
					edit.remove(str);
				} else {
					i.g.r3.a0.d(i.g.r3.a0.a_4, geofenceStorage, null, null, false, new m$q(str), 7);
				}
			}
			edit.apply();
			// Called only after both stores have been updated.
			geofenceManager.c(true);
		}
	}
}
