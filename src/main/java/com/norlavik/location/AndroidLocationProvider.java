/*
 * Adapts Android's LocationManager to the ILocationProvider contract, turning platform fixes and
 * provider status changes into GlobalLocation and LocationStatus values for every registered
 * listener. initialize must run before anything else, because it sets the package manager, the
 * location manager and a started handler thread whose looper receives the platform callbacks.
 * enableOSLocalization maps the requested accuracy to a Criteria, requests updates from each
 * matching provider and records the accuracy as the enabled state; disableOSLocalization and
 * shutdown undo this. The listener set is shared between callers and the handler thread, so every
 * read or change of it locks on the set itself.
 */
package com.norlavik.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.HandlerThread;

import androidx.annotation.RequiresPermission;

import com.norlavik.locator.Distance;
import com.norlavik.locator.GlobalLocation;
import com.norlavik.locator.ILocationProvider;
import com.norlavik.locator.ILocationProviderListener;
import com.norlavik.locator.LocationAccuracy;
import com.norlavik.locator.LocationStatus;
import com.norlavik.locator.Time;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This location provider uses the default android location provider to get a
 * location.
 */
public final class AndroidLocationProvider extends ILocationProvider implements LocationListener {

	private static final Logger LOG = LoggerFactory.getLogger(AndroidLocationProvider.class);

	private LocationManager locationManager;
	private Set<ILocationProviderListener> listeners;
	private Context context;
	private PackageManager packageManager;
	/**
	 * Non-null exactly while updates are requested; it is the whole enabled state read by
	 * isOSLocalizationEnabled and shutdown.
	 */
	private LocationAccuracy accuracy;
	/**
	 * Its looper is passed to requestLocationUpdates, so location and status callbacks run on this
	 * thread, not on the thread that enabled localization.
	 */
	private HandlerThread handlerThread;

	/**
	 * Only stores the context; the manager fields stay null until initialize runs.
	 */
	public AndroidLocationProvider(Context context) {
		this.context = context;
		listeners = new HashSet<>();
	}

	/**
	 * Returns LOCATION_FAIL_RETRY when the listener was not registered, because HashSet.remove
	 * then returns false.
	 */
	@Override
	public LocationStatus deregisterListener(final ILocationProviderListener l) {
		final boolean removed;

		synchronized (listeners) {
			removed = listeners.remove(l);
		}

		if (!removed) {
			return LocationStatus.LOCATION_FAIL_RETRY;
		}

		return LocationStatus.LOCATION_OK;
	}

	/**
	 * Returns LOCATION_FAIL_PERMANENT when localization is not enabled, so a second call does not
	 * remove updates again.
	 */
	@RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
	@Override
	public LocationStatus disableOSLocalization() {
		if (accuracy == null) {
			return LocationStatus.LOCATION_FAIL_PERMANENT;
		}
		locationManager.removeUpdates(this);
		accuracy = null;

		return LocationStatus.LOCATION_OK;
	}

	@RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
	@Override
	public LocationStatus enableOSLocalization(final LocationAccuracy acc) {
		// Asking again for the current accuracy is a no-op; a different accuracy first drops the
		// running updates before new ones are requested. A null acc throws NullPointerException
		// here or in toCriteriaAccuracy.
		if (accuracy != null) {
			if (acc.ordinal() == accuracy.ordinal()) {
				return LocationStatus.LOCATION_OK;
			} else {
				locationManager.removeUpdates(this);
			}
		}

		final Criteria criteria = new Criteria();
		criteria.setAccuracy(toCriteriaAccuracy(acc));
		// enabledOnly is false, so providers the user has switched off are included and requested
		// too.
		List<String> providers = locationManager.getProviders(criteria, false);
		if (providers == null) {
			return LocationStatus.LOCATION_FAIL_RETRY;
		}

		// Every provider is tried even after one succeeds; the flag latches true on the first
		// success. With providers gps and network, gps throwing and network accepting, the result
		// is LOCATION_OK.
		boolean foundProvider = false;
		for (String provider : providers) {
			boolean exists = requestUpdates(provider);
			if (!foundProvider) {
				foundProvider = exists;
			}
		}

		// Recorded only when a provider accepted, so a repeat call with the same accuracy
		// requests updates again.
		accuracy = foundProvider ? acc : null;

		if (foundProvider) {
			return LocationStatus.LOCATION_OK;
		} else {
			return LocationStatus.LOCATION_FAIL_RETRY;
		}
	}

	@Override
	public LocationStatus initialize() {
		// Must run before isOSLocalizationAvailable and before any enable or shutdown call, which
		// all use these fields.
		packageManager = context.getPackageManager();

		handlerThread = new HandlerThread("LocationProvider-HandlerThread");
		handlerThread.start();

		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		return LocationStatus.LOCATION_OK;
	}

	@Override
	public boolean isOSLocalizationAvailable() {
		return packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION);
	}

	@Override
	public boolean isOSLocalizationEnabled() {
		return accuracy != null;
	}

	/**
	 * Optional fields are set only when the fix carries them, so listeners see GlobalLocation
	 * defaults otherwise. A bearing of 90 degrees becomes 90 * PI / 180, about 1.5708 radians.
	 */
	@Override
	public void onLocationChanged(final Location l) {
		final GlobalLocation gl = new GlobalLocation();

		if (l.hasAccuracy()) {
			gl.setAccuracy(Distance.inMeters(l.getAccuracy()));
		}
		if (l.hasAltitude()) {
			gl.setAltitude(l.getAltitude());
		}
		if (l.hasSpeed()) {
			gl.setSpeed(l.getSpeed());
		}
		if (l.hasBearing()) {
			// bearing in degrees to heading in radians
			gl.setHeading((l.getBearing() * Math.PI / 180));
		}

		gl.setLatpos(l.getLatitude());
		gl.setLongpos(l.getLongitude());
		gl.setTimestamp(com.norlavik.locator.Time.inMilliseconds(l.getTime()));

		// Listeners are called while the set's lock is held, so a register or deregister from
		// another thread waits until every listener has been notified.
		synchronized (listeners) {
			for (final ILocationProviderListener listener : listeners) {
				listener.updateLocation(gl);
			}
		}

	}

	/**
	 * Reports LOCATION_FAIL_RETRY for any provider going off, even if another provider still
	 * delivers fixes.
	 */
	@Override
	public void onProviderDisabled(final String provider) {
		synchronized (listeners) {
			for (final ILocationProviderListener listener : listeners) {
				listener.notifyLocationStatus(LocationStatus.LOCATION_FAIL_RETRY);
			}
		}
	}

	@Override
	public void onProviderEnabled(final String provider) {
		synchronized (listeners) {
			for (final ILocationProviderListener listener : listeners) {
				listener.notifyLocationStatus(LocationStatus.LOCATION_OK);
			}
		}
	}

	@Override
	public void onStatusChanged(final String provider, final int status, final Bundle extras) {
		LocationStatus _status;

		// Status codes other than the three platform constants are dropped without notifying
		// anyone.
		switch (status) {
			case LocationProvider.OUT_OF_SERVICE:
				_status = LocationStatus.LOCATION_FAIL_PERMANENT;
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				_status = LocationStatus.LOCATION_FAIL_RETRY;
				break;
			case LocationProvider.AVAILABLE:
				_status = LocationStatus.LOCATION_OK;
				break;
			default:
				return;
		}

		synchronized (listeners) {
			for (final ILocationProviderListener listener : listeners) {
				listener.notifyLocationStatus(_status);
			}
		}
	}

	/**
	 * The set rejects a listener that is already registered, which yields LOCATION_FAIL_RETRY.
	 */
	@Override
	public LocationStatus registerListener(final ILocationProviderListener l) {
		final boolean added;

		synchronized (listeners) {
			added = listeners.add(l);
		}

		if (added) {
			return LocationStatus.LOCATION_OK;
		} else {
			return LocationStatus.LOCATION_FAIL_RETRY;
		}
	}

	private int toCriteriaAccuracy(final LocationAccuracy acc) {
		// LOCATION_MEDIUM and LOCATION_LOW both map to coarse, so switching between them still
		// removes and re-requests updates.
		switch (acc) {
			case LOCATION_HIGH:
				return Criteria.ACCURACY_FINE;
			case LOCATION_MEDIUM:
			case LOCATION_LOW:
				return Criteria.ACCURACY_COARSE;
			default:
				throw new IllegalArgumentException("unknown LocationAccuracy: " + acc);
		}
	}

	@RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
	public void shutdown() {
		// Clears listeners before disabling, so no listener is told about the shutdown; the
		// handler thread quits only after updates are removed.
		synchronized (listeners) {
			if (listeners.size() > 0) {
				listeners.clear();
			}

			if (accuracy != null) {
				disableOSLocalization();
			}
		}

		handlerThread.quit();
	}

	@RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
	private boolean requestUpdates(String provider) {
		try {
			// Zero minimum time and distance ask for every update the provider produces.
			locationManager.requestLocationUpdates(provider, 0, 0, this, handlerThread.getLooper());

			// fire updateLocation with last location
			Location lastLocation = locationManager.getLastKnownLocation(provider);
			if (lastLocation != null) {
				onLocationChanged(lastLocation);
			}

			return true;
		} catch (Exception e) {
			LOG.warn("Requesting location updates from provider {} failed", provider, e);
			return false;
		}
	}

}
