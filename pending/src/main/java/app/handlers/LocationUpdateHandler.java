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
import i.g.r3.h0;

import kotlin.jvm.internal.Intrinsics;

import java.util.EnumSet;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import p.a.f1;
import p.a.t0;
import p.a.u0;

/**
 * On session start: sends any stored event for the session, obtains a location, resets state,
 * refreshes geofences and reports the card sync timestamps.
 */
public final class LocationUpdateHandler implements i.g.l3.e_2 {

	public final w0 manager;

	public LocationUpdateHandler(w0 brazeCore) {
		this.manager = brazeCore;
	}

	@Override // i.g.l3.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		b5 sessionStartEvent = (b5) obj;
		i.g.r3.a0.a verboseLevel = i.g.r3.a0.a.V;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		i.g.r3.a0 logger = i.g.r3.a0.a_4;
		i.g.r3.a0.d(logger, manager, null, null, false, w0$d.b, 7);

		// Publish the stored event for the new session, if any
		bo.app.j_2.a companion = bo.app.j_2.h;
		c5 sessionId = sessionStartEvent.a_4.b;
		Objects.requireNonNull(companion);
		Intrinsics.checkNotNullParameter(sessionId, "sessionId");
		r1 event = companion.a(new j$a$a0(sessionId));
		if (event != null) {
			// The event is tagged with the new session id before it is sent.
			event.a(sessionStartEvent.a_4.b);
		}
		if (event != null) {
			((bo.app.p_2) manager.d).a(event);
		}

		// Update and report location
		bo.app.o_2 locationManager = (bo.app.o_2) manager.b;
		i.g.r3.a0.a errorLevel = i.g.r3.a0.a.E;
		i.g.r3.a0.a infoLevel = i.g.r3.a0.a.I;
		boolean collectionEnabled;
		// Location collection is off unless the setting is explicitly true.
		if (locationManager.c.getBooleanValue("com_braze_enable_location_collection", false)) {
			i.g.r3.a0.d(logger, locationManager, infoLevel, null, false, o$c.b, 6);
			collectionEnabled = true;
		} else {
			i.g.r3.a0.d(logger, locationManager, infoLevel, null, false, o$d.b, 6);
			collectionEnabled = false;
		}
		requestLocation:
		{
			if (!collectionEnabled) {
				i.g.r3.a0.d(logger, locationManager, infoLevel, null, false, o$f.b, 6);
			} else {
				boolean hasFinePermission = h0.a(locationManager.a_4, "android.permission.ACCESS_FINE_LOCATION");
				boolean hasCoarsePermission = h0.a(locationManager.a_4, "android.permission.ACCESS_COARSE_LOCATION");
				// Either permission is enough to continue. With neither, nothing is requested.
				if (!hasCoarsePermission && !hasFinePermission) {
					i.g.r3.a0.d(logger, locationManager, infoLevel, null, false, o$g.b, 6);
				} else {
					String provider = "gps";
					// A cached fix is used only with fine permission and an enabled GPS provider.
					if (hasFinePermission) {
						// Use the last GPS location if it is recent enough
						bo.app.o_2.b locationCompanion = bo.app.o_2.f;
						LocationManager systemLocationManager = locationManager.d;
						Intrinsics.checkNotNullParameter(systemLocationManager, "locationManager");
						Location lastKnownLocation;
						if (systemLocationManager.isProviderEnabled("gps")) {
							lastKnownLocation = systemLocationManager.getLastKnownLocation("gps");
							if (lastKnownLocation != null) {
								TimeZone utcTimeZone = i.g.r3.c0.a_4;
								long locationAge = System.currentTimeMillis() - lastKnownLocation.getTime();
								// The age is in milliseconds. A fix older than bo.app.o_2.g is
								// discarded, and a fresh request follows.
								if (locationAge <= bo.app.o_2.g) {
									i.g.r3.a0.d(logger, locationCompanion, null, null, false, new o$b$b(lastKnownLocation), 7);
								} else {
									i.g.r3.a0.d(logger, locationCompanion, verboseLevel, null, false, new o$b$a(locationAge), 6);
									lastKnownLocation = null;
								}
							}
						} else {
							lastKnownLocation = null;
						}
						if (lastKnownLocation != null) {
							i.g.r3.a0.d(logger, locationManager, null, null, false, new o$h(lastKnownLocation), 7);
							locationManager.a(new bo.app.n_2(lastKnownLocation));
							// Leaving the block skips the fresh request, but the reset and
							// geofence steps below still run.
							break requestLocation;
						}
					}
					LocationManager systemLocationManager = locationManager.d;
					EnumSet<LocationProviderName> allowedProviders = locationManager.e_4;
					Intrinsics.checkNotNullExpressionValue(allowedProviders, "allowedLocationProviders");
					Intrinsics.checkNotNullParameter(systemLocationManager, "locationManager");
					Intrinsics.checkNotNullParameter(allowedProviders, "allowedProviders");
					// Provider order: GPS with fine permission, then network with either
					// permission, then passive with fine permission. Each provider must be both
					// allowed and enabled. If none qualifies, the provider is null and no request
					// is made.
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
						i.g.r3.a0.d(logger, locationManager, null, null, false, o$i.b, 7);
					} else {
						i.g.r3.a0.d(logger, locationManager, null, null, false, new o$j(provider), 7);
						try {
							// From API 30, getCurrentLocation needs an executor. The dispatcher's
							// own executor is used when it has one; otherwise the dispatcher is
							// wrapped.
							if (Build.VERSION.SDK_INT >= 30) {
								LocationManager currentLocationManager = locationManager.d;
								p.a.e0 dispatcher = u0.c;
								f1 executorDispatcher;
								if (dispatcher instanceof f1) {
									executorDispatcher = (f1) dispatcher;
								} else {
									executorDispatcher = null;
								}
								Executor executor;
								if (executorDispatcher == null) {
									executor = null;
								} else {
									executor = executorDispatcher.j();
								}
								currentLocationManager.getCurrentLocation(provider, null, executor == null ? new t0(dispatcher) : executor, new LocationResultConsumer(locationManager));
							} else {
								locationManager.a(provider);
							}
						} catch (SecurityException e) {
							i.g.r3.a0.d(i.g.r3.a0.a_4, locationManager, errorLevel, e, false, o$l.b, 4);
						} catch (Exception e) {
							i.g.r3.a0.d(i.g.r3.a0.a_4, locationManager, errorLevel, e, false, o$m.b, 4);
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
		i.g.r3.a0.d(i.g.r3.a0.a_4, userCache, verboseLevel, null, false, i0$c.b, 6);
		// apply() writes asynchronously, so the preferences may not be empty on disk yet when the
		// next lines run.
		userCache.c.edit().clear().apply();
		manager.q();

		// Refresh geofences
		if (manager.m.getBooleanValue("com_braze_automatic_geofence_requests_enabled", true)) {
			// Automatic geofence requests default to true when the setting is absent.
			p2.b(manager.a, false);
		} else {
			i.g.r3.a0.d(logger, manager, null, null, false, w0$e.b, 7);
		}

		// Update card sync state
		v1 brazeManager = manager.d;
		// Missing timestamps default to 0.
		long lastCardUpdatedAt = manager.n.d.getLong("last_card_updated_at", 0L);
		long lastFullSyncAt = manager.n.d.getLong("last_full_sync_at", 0L);
		((bo.app.p_2) brazeManager).a(lastCardUpdatedAt, lastFullSyncAt);
	}
}
