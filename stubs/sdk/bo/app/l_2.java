// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the geofence
// manager. l_3 says whether geofences are on, k_3 is the last device location, e guards the
// registered list g (kept in f, at most m_3 of them), j_3 the re-eligibility store, d the app
// context, b_3 the SDK's settings, h_3 the intent the device's geofences call; a(context) says
// whether the app may use the device's location; c(force) registers the list with the device and
// b(force) asks the server for geofences (each counted); setEnabled turns geofences on or off;
// isInitialized says whether the manager was set up, getGeofence finds a registered geofence by
// id, eventPublisher takes the geofence events and reports, geofenceStorage is j_3.
package bo.app;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.braze.models.BrazeGeofence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.core.u1;

public class l_2 {
    public boolean l_3;
    public u1 k_3;
    public final Lock e = new ReentrantLock();
    public SharedPreferences f;
    public final List<BrazeGeofence> g = new ArrayList<>();
    public int m_3 = 20;
    public final m_2 j_3 = new m_2();
    public int registrations;
    public int requests;
    public Context d;
    public final Settings b_3 = new Settings();
    public PendingIntent h_3;

    public boolean a(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void b(boolean force) {
        requests++;
    }

    /** The SDK's settings from the app's resources; a missing one gives its default. */
    public static final class Settings {
        public final java.util.Map<String, Boolean> values = new java.util.HashMap<>();

        public boolean getBooleanValue(String key, boolean defaultValue) {
            Boolean value = values.get(key);
            return value == null ? defaultValue : value;
        }
    }

    public void c(boolean force) {
        registrations++;
    }

    public boolean isInitialized;
    public app.core.EventPublisher eventPublisher;

    public Lock getLock() {
        return e;
    }

    public m_2 getGeofenceStorage() {
        return j_3;
    }

    public BrazeGeofence getGeofence(String id) {
        e.lock();
        try {
            for (BrazeGeofence geofence : g) {
                if (geofence.getId().equals(id)) return geofence;
            }
            return null;
        } finally {
            e.unlock();
        }
    }

    public void setEnabled(boolean enabled) {
        l_3 = enabled;
    }
}
