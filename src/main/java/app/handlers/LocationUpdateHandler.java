/*
 * On a b5 session-start message, runs a fixed sequence. It publishes the r1 event that the j_2
 * companion builds for the new session ID, if any, and tries to obtain a location. Then it calls
 * p_2.a(true) and e.h(), clears the i0's preferences and calls q(). It requests geofences when
 * configuration allows, and last passes the two stored card timestamps to p_2. Location work is
 * skipped unless collection is enabled and a location permission is granted. A recent last-known
 * GPS fix is used directly; otherwise one provider is chosen and a single location is requested.
 */
package app.handlers;

import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import app.core.b5;
import app.core.c5;
import app.core.i0;
import bo.app.i0$c;
import bo.app.j$a$a0;
import bo.app.o$b$a;
import bo.app.o$b$b;
import bo.app.o$c;
import bo.app.o$d;
import bo.app.o$f;
import bo.app.o$g;
import bo.app.o$h;
import bo.app.o$i;
import bo.app.o$j;
import bo.app.o$l;
import bo.app.o$m;
import app.core.r1;
import app.core.v1;
import app.core.w0;
import bo.app.w0$d;
import bo.app.w0$e;

import com.appboy.enums.LocationProviderName;

import app.braze.endpoint.p2;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.EnumSet;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class LocationUpdateHandler implements app.braze.event.e_2 {

	public final w0 manager;

	public LocationUpdateHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		b5 sessionStartEvent = (b5) obj;
		BrazeLogger.Priority verboseLevel = BrazeLogger.Priority.V;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		BrazeLogger.brazelog(manager, null, null, w0$d.b);

		// Publish the stored event for the new session, if any
		bo.app.j_2.a companion = bo.app.j_2.h;
		c5 sessionId = sessionStartEvent.a_4.b;
		Objects.requireNonNull(companion);
		Intrinsics.checkNotNullParameter(sessionId, "sessionId");
		// companion.a may return null, in which case nothing is published for this session.
		r1 event = companion.a(new j$a$a0(sessionId));
		if (event != null) {
			event.a(sessionStartEvent.a_4.b);
		}
		if (event != null) {
			((bo.app.p_2) manager.d).a(event);
		}

		// Update and report location
		bo.app.o_2 locationManager = (bo.app.o_2) manager.b;
		BrazeLogger.Priority errorLevel = BrazeLogger.Priority.E;
		BrazeLogger.Priority infoLevel = BrazeLogger.Priority.I;
		boolean collectionEnabled;
		// Location collection stays off unless the key is present and true.
		if (locationManager.c.getBooleanValue("com_braze_enable_location_collection", false)) {
			BrazeLogger.brazelog(locationManager, infoLevel, null, o$c.b);
			collectionEnabled = true;
		} else {
			BrazeLogger.brazelog(locationManager, infoLevel, null, o$d.b);
			collectionEnabled = false;
		}
		// The labelled block lets a usable cached GPS fix jump past provider selection and the
		// request, while the steps after the block still run.
		requestLocation:
		{
			if (!collectionEnabled) {
				BrazeLogger.brazelog(locationManager, infoLevel, null, o$f.b);
			} else {
				boolean hasFinePermission = PermissionUtils.hasPermission(locationManager.a_4, "android.permission.ACCESS_FINE_LOCATION");
				boolean hasCoarsePermission = PermissionUtils.hasPermission(locationManager.a_4, "android.permission.ACCESS_COARSE_LOCATION");
				if (!hasCoarsePermission && !hasFinePermission) {
					BrazeLogger.brazelog(locationManager, infoLevel, null, o$g.b);
				} else {
					String provider = "gps";
					// Only fine permission allows reading the GPS last-known location; coarse-only
					// callers go straight to provider selection.
					if (hasFinePermission) {
						// Use the last GPS location if it is recent enough
						bo.app.o_2.b locationCompanion = bo.app.o_2.f;
						LocationManager systemLocationManager = locationManager.d;
						Intrinsics.checkNotNullParameter(systemLocationManager, "locationManager");
						Location lastKnownLocation;
						if (systemLocationManager.isProviderEnabled("gps")) {
							lastKnownLocation = systemLocationManager.getLastKnownLocation("gps");
							if (lastKnownLocation != null) {
								TimeZone utcTimeZone = com.braze.support.DateTimeUtils.UTC_TIME_ZONE;
								// Age is in milliseconds: a fix taken at 940,000 ms and read at
								// 1,000,000 ms is 60,000 ms old, and it is kept only if that does
								// not exceed o_2.g.
								long locationAge = System.currentTimeMillis() - lastKnownLocation.getTime();
								if (locationAge <= bo.app.o_2.g) {
									BrazeLogger.brazelog(locationCompanion, null, null, new o$b$b(lastKnownLocation));
								} else {
									BrazeLogger.brazelog(locationCompanion, verboseLevel, null, new o$b$a(locationAge));
									lastKnownLocation = null;
								}
							}
						} else {
							lastKnownLocation = null;
						}
						if (lastKnownLocation != null) {
							BrazeLogger.brazelog(locationManager, null, null, new o$h(lastKnownLocation));
							locationManager.a(new bo.app.n_2(lastKnownLocation));
							break requestLocation;
						}
					}
					// Providers are tried in the order gps, network, passive. gps needs fine
					// permission, network needs either permission and passive needs fine, and each
					// must also be in the allowed set and enabled. With coarse permission only,
					// and NETWORK allowed and enabled, the result is network. If nothing
					// qualifies, provider becomes null and no request is made.
					LocationManager systemLocationManager = locationManager.d;
					EnumSet<LocationProviderName> allowedProviders = locationManager.e_4;
					Intrinsics.checkNotNullExpressionValue(allowedProviders, "allowedLocationProviders");
					Intrinsics.checkNotNullParameter(systemLocationManager, "locationManager");
					Intrinsics.checkNotNullParameter(allowedProviders, "allowedProviders");
					if (!hasFinePermission || !allowedProviders.contains(LocationProviderName.GPS) || !systemLocationManager.isProviderEnabled("gps")) {
						if (!hasCoarsePermission && !hasFinePermission || !allowedProviders.contains(LocationProviderName.NETWORK)
								|| !systemLocationManager.isProviderEnabled("network")) {
							if (hasFinePermission && allowedProviders.contains(LocationProviderName.PASSIVE) && systemLocationManager.isProviderEnabled("passive")) {
								provider = "passive";
							} else {
								provider = null;
							}
						} else {
							provider = "network";
						}
					}
					if (provider == null) {
						BrazeLogger.brazelog(locationManager, null, null, o$i.b);
					} else {
						BrazeLogger.brazelog(locationManager, null, null, new o$j(provider));
						try {
							// On API 30 and above, getCurrentLocation delivers one result to
							// LocationResultConsumer on an executor taken from Dispatchers.IO.
							// That is the dispatcher's own executor when it is executor-backed,
							// and otherwise an adapter that wraps the dispatcher. Older versions
							// call a(provider) on o_2 instead.
							if (Build.VERSION.SDK_INT >= 30) {
								LocationManager currentLocationManager = locationManager.d;
								CoroutineDispatcher dispatcher = Dispatchers.getIO();
								ExecutorCoroutineDispatcher executorDispatcher;
								if (dispatcher instanceof ExecutorCoroutineDispatcher) {
									executorDispatcher = (ExecutorCoroutineDispatcher) dispatcher;
								} else {
									executorDispatcher = null;
								}
								Executor executor;
								if (executorDispatcher == null) {
									executor = null;
								} else {
									executor = executorDispatcher.getExecutor();
								}
								currentLocationManager.getCurrentLocation(provider, null, executor == null ? ExecutorsKt.asExecutor(dispatcher) : executor, new LocationResultConsumer(locationManager));
							} else {
								locationManager.a(provider);
							}
						} catch (SecurityException e) {
							BrazeLogger.brazelog(locationManager, errorLevel, e, o$l.b);
						} catch (Exception e) {
							BrazeLogger.brazelog(locationManager, errorLevel, e, o$m.b);
						}
					}
				}
			}
		}

		((bo.app.p_2) manager.d).a(true);

		// Reset and clear state
		manager.e.h();
		i0 userCache = manager.f;
		Objects.requireNonNull(userCache);
		BrazeLogger.brazelog(userCache, verboseLevel, null, i0$c.b);
		// The i0's preferences are emptied on every session start, and apply writes the change in
		// the background.
		userCache.c.edit().clear().apply();
		manager.q();

		// Refresh geofences
		if (manager.m.getBooleanValue("com_braze_automatic_geofence_requests_enabled", true)) {
			// The automatic request flag defaults to true, so geofences are requested unless
			// configuration turns it off; otherwise a message is only logged.
			p2.b(manager.a, false);
		} else {
			BrazeLogger.brazelog(manager, null, null, w0$e.b);
		}

		// Update card sync state
		v1 brazeManager = manager.d;
		// Both values default to 0 when the keys were never written.
		long lastCardUpdatedAt = manager.n.d.getLong("last_card_updated_at", 0L);
		long lastFullSyncAt = manager.n.d.getLong("last_full_sync_at", 0L);
		((bo.app.p_2) brazeManager).a(lastCardUpdatedAt, lastFullSyncAt);
	}
}
