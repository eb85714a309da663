/*
 * Takes a k1 message carrying a geofence list and, only when l_3 is true, replaces the stored
 * geofences with it. When a last location is known, each geofence first gets its great-circle
 * distance from that point, and the list is sorted by the geofences' natural ordering. Under l_2's
 * lock, the preferences and the in-memory set g are cleared and refilled with at most m_3 entries.
 * Next, m_2's stored keys are pruned against the new IDs, and c(true) is called on l_2.
 */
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

public final class GeofenceListHandler implements app.braze.event.e_2 {

	public final w0 manager;

	public GeofenceListHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		k1 geofenceListEvent = (k1) obj;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		List<com.braze.models.BrazeGeofence> geofences = geofenceListEvent.a_4;
		bo.app.l_2 geofenceManager = manager.j;
		Objects.requireNonNull(geofenceManager);
		Intrinsics.checkNotNullParameter(geofences, "geofenceList");
		// Sorting happens on this copy, so the message's own list keeps its order.
		List<com.braze.models.BrazeGeofence> arrayList = new java.util.ArrayList<>(geofences);
		// When l_3 is false, the list is only logged with a warning, and nothing is stored or
		// pruned.
		if (!geofenceManager.l_3) {
			com.braze.support.BrazeLogger.brazelog(geofenceManager, com.braze.support.BrazeLogger.Priority.W, null, l$r.b);
		} else {

			// Update geofences with their distance.
			if (geofenceManager.k_3 != null) {
				for (com.braze.models.BrazeGeofence geofence : arrayList) {
					u1 lastLocation = geofenceManager.k_3;
					// k_3 is read again on every pass, so if it turns null mid-loop, the remaining
					// geofences keep their old distance.
					if (lastLocation == null) {
						continue;
					}
					bo.app.n_2 location = (bo.app.n_2) lastLocation;
					double latitude = location.b;
					double longitude = location.c;
					double geofenceLatitude = geofence.getLatitude();
					double geofenceLongitude = geofence.getLongitude();
					// Worked example: a geofence exactly 1° of latitude north of the location
					// gives deltaLatitude ≈ 0.017453 rad, a latitude term ≈ 7.615e-5 and a
					// longitude term of 0. So asin(sqrt) ≈ 0.0087266, and times 12,742,000 m that
					// is ≈ 111,195 m.
					double deltaLatitude = Math.toRadians(geofenceLatitude - latitude);
					double deltaLongitude = Math.toRadians(geofenceLongitude - longitude);
					double two = 2;
					double latitudeTerm = Math.pow(Math.sin(deltaLatitude / two), 2.0);
					double longitudeTerm = Math.pow(Math.sin(deltaLongitude / two), 2.0);
					double scaledLongitudeTerm = Math.cos(Math.toRadians(latitude)) * longitudeTerm;
					// Haversine distance in metres
					geofence.setDistanceFromGeofenceRefresh(Math.asin(Math.sqrt(Math.cos(Math.toRadians(geofenceLatitude)) * scaledLongitudeTerm + latitudeTerm)) * (6.371E06 * two));
				}
				java.util.Collections.sort(arrayList);
			}

			Lock lock = geofenceManager.e;
			lock.lock();
			try {
				com.braze.support.BrazeLogger.brazelog(geofenceManager, null, null, new l$s(arrayList));
				SharedPreferences.Editor edit = geofenceManager.f.edit();
				edit.clear();
				geofenceManager.g.clear();
				int count = 0;
				for (com.braze.models.BrazeGeofence geofence : arrayList) {
					// A limit of 0 stores nothing, and a negative m_3 never equals count, so the
					// whole list is kept. With m_3 = 20 and 25 geofences, only the first 20 in
					// list order are saved.
					if (count == geofenceManager.m_3) {
						com.braze.support.BrazeLogger.brazelog(geofenceManager, null, null, new l$t(geofenceManager));
						break;
					}
					geofenceManager.g.add(geofence);
					com.braze.support.BrazeLogger.brazelog(geofenceManager, null, null, new l$u(geofence));
					edit.putString(geofence.getId(), geofence.forJsonPut().toString());
					count++;
				}
				edit.apply();
				com.braze.support.BrazeLogger.brazelog(geofenceManager, null, null, new l$v(geofenceManager));
			} finally {
				lock.unlock();
			}
			bo.app.m_2 geofenceStorage = geofenceManager.j_3;
			Objects.requireNonNull(geofenceStorage);
			Intrinsics.checkNotNullParameter(arrayList, "brazeGeofenceList");
			Set<String> linkedHashSet = new LinkedHashSet<>();
			for (com.braze.models.BrazeGeofence geofence : arrayList) {
				linkedHashSet.add(geofence.getId());
			}
			// Iterating over a copy of c's keys lets the loop remove entries from c without
			// disturbing the iteration.
			Set<String> hashSet = new HashSet<String>(geofenceStorage.c.keySet());
			SharedPreferences.Editor edit = geofenceStorage.b.edit();
			for (String str : hashSet) {
				Intrinsics.checkNotNullExpressionValue(str, "reEligibilityId");
				// The value a returns for each stored key is looked up among the new list's IDs.
				// Absent ones are removed from both c and the preferences, and present ones are
				// only logged.
				if (!linkedHashSet.contains(geofenceStorage.a(str))) {
					com.braze.support.BrazeLogger.brazelog(geofenceStorage, null, null, new m$p(str));
					geofenceStorage.c.remove(str);
					edit.remove(str);
				} else {
					com.braze.support.BrazeLogger.brazelog(geofenceStorage, null, null, new m$q(str));
				}
			}
			edit.apply();
			geofenceManager.c(true);
		}
	}
}
