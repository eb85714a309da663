// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the geofence
// re-eligibility store. c maps each "<transition>_<geofence id>" key to when it last fired (kept
// in b); a(key) gives the geofence id of a key; d says whether a geofence request is under way;
// g and h are the least seconds between geofence requests and between reports (app.core's
// GeofenceStorage is this store under its readable name). The report checks read c as
// lastReportTimes (kept in b, reportPrefs) and h as globalMinIntervalSeconds; lastGlobalReportTime
// is when any geofence was last reported (kept in globalReportPrefs).
package bo.app;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class m_2 extends app.core.GeofenceStorage {
    public final AtomicBoolean d = new AtomicBoolean();
    public final Map<String, Long> c = new LinkedHashMap<>();
    public SharedPreferences b;
    public int g = 300;
    public int h = 30;

    public long lastGlobalReportTime;
    public SharedPreferences globalReportPrefs;

    public Map<String, Long> getLastReportTimes() {
        return c;
    }

    public SharedPreferences getReportPrefs() {
        return b;
    }

    public int getGlobalMinIntervalSeconds() {
        return h;
    }

    @Override
    public Long getReEligibilityInfo(String reEligibilityId) {
        return c.get(reEligibilityId);
    }

    @Override
    public int getRequestMinIntervalSeconds() {
        return g;
    }

    @Override
    public int getReportMinIntervalSeconds() {
        return h;
    }

    public String a(String reEligibilityId) {
        int separator = reEligibilityId.indexOf('_');
        return separator < 0 ? reEligibilityId : reEligibilityId.substring(separator + 1);
    }
}
