// Stand-in for the messaging SDK's (Braze) internal geofence re-eligibility store under its
// readable name (bo.app.m_2 is the same store under its short name): when each re-eligibility key
// last fired, and the least seconds between geofence requests and between reports.
package app.core;

public abstract class GeofenceStorage {
    public abstract Long getReEligibilityInfo(String reEligibilityId);

    public abstract int getRequestMinIntervalSeconds();

    public abstract int getReportMinIntervalSeconds();
}
